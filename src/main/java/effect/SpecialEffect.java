package effect;

import signal.CancelSignal;

/** A fragment operation's special effect (animation or transition) with its cancellation signal. */
public class SpecialEffect {
    public final int id;
    public Object operation;
    public CancelSignal signal;

    public SpecialEffect(int id) {
        this.id = id;
    }
}
