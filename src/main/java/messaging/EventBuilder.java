/*
 * Collects the thirteen values of an EventMessage in mutable public fields and copies them into a
 * new message when build is called. Each field starts at a non-null default: zero, an empty
 * string, or the enum's unknown constant. So a bare build gives an all-default message.
 */
package messaging;

public final class EventBuilder {
    public long timestampMillis = 0;
    public String messageId = "";
    public String senderId = "";
    public MessageType messageType = MessageType.UNKNOWN;
    public Platform platform = Platform.UNKNOWN_OS;
    public String title = "";
    public String body = "";
    public int priority = 0;
    public int ttl = 0;
    public String topic = "";
    public EventType eventType = EventType.UNKNOWN_EVENT;
    public String packageName = "";
    public String instanceId = "";

    /**
     * Arguments follow the constructor's parameter order. Fields changed after build do not affect
     * messages already built, because the message keeps its own final fields.
     */
    public final EventMessage build() {
        return new EventMessage(
            this.timestampMillis,
            this.messageId,
            this.senderId,
            this.messageType,
            this.platform,
            this.title,
            this.body,
            this.priority,
            this.ttl,
            this.topic,
            this.eventType,
            this.packageName,
            this.instanceId
        );
    }
}
