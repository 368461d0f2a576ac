package app.fragment;

/** An IntentSender request a fragment started: the fragment's id (who) and its request code. */
public final class PendingIntentRecord {
    public final String who;
    public final int requestCode;

    public PendingIntentRecord(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
