package signal;

/** The cancellation signal a fragment special effect is tied to. */
public final class CancelSignal {
}
