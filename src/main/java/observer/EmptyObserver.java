package observer;

import subscribers.ErrorConsumer;

/** Subscriber that ignores completion; a failure is only logged (subscribers.ErrorConsumer). */
public class EmptyObserver extends ErrorConsumer {
}
