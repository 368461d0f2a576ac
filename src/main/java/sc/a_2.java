package sc;

import subscribers.ErrorConsumer;

/** Shrunk subscriber: subscribers.ErrorConsumer. */
public final class a_2 extends ErrorConsumer {
}
