/*
 * Holds one messaging event as final fields set once by the constructor, usually filled through
 * EventBuilder. Its enum-typed fields expose numeric codes through getNumber.
 */
package messaging;

public final class EventMessage {
    public final long timestampMillis;
    public final String messageId;
    public final String senderId;
    public final MessageType messageType;
    public final Platform platform;
    public final String title;
    public final String body;
    public final int priority;
    public final int ttl;
    public final String topic;
    public final EventType eventType;
    public final String packageName;
    public final String instanceId;
    public static final int defaultCode;

    static {
        defaultCode = 0;
        // Loading this class runs EventBuilder.build, which calls back into this constructor while
        // the class is still being initialised. The default message it builds is discarded.
        new EventBuilder().build();
    }

    /**
     * Stores the arguments as given, with no checks. A null passed here stays null, whereas
     * EventBuilder's defaults are never null.
     */
    public EventMessage(
        long timestampMillis,
        String messageId,
        String senderId,
        MessageType messageType,
        Platform platform,
        String title,
        String body,
        int priority,
        int ttl,
        String topic,
        EventType eventType,
        String packageName,
        String instanceId) {
        this.timestampMillis = timestampMillis;
        this.messageId = messageId;
        this.senderId = senderId;
        this.messageType = messageType;
        this.platform = platform;
        this.title = title;
        this.body = body;
        this.priority = priority;
        this.ttl = ttl;
        this.topic = topic;
        this.eventType = eventType;
        this.packageName = packageName;
        this.instanceId = instanceId;
    }
}
