package yd;

/**
 * Library leftover: a cancellable continuation (mode, delegate); v() makes it cancellable, u()
 * returns the suspended marker until it was resumed, e is the delegate's context.
 */
public class k_2 {
    public final int mode;
    public final hd.e_2 delegate;
    public final hd.j_2 e;
    public boolean resumed;

    public k_2(int mode, hd.e_2 delegate) {
        this.mode = mode;
        this.delegate = delegate;
        this.e = delegate.getContext();
    }

    public void v() {
    }

    public Object u() {
        return resumed ? dd.t_2.a : id.a_2.COROUTINE_SUSPENDED;
    }

    public void resume() {
        resumed = true;
    }
}
