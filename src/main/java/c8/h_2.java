package c8;

/**
 * Library leftover: a Material shape renderer. a holds its drawable state (b = options whose a
 * says parent elevation counts, m = the summed parent elevation); n() redraws.
 */
public class h_2 {
    public final State a = new State();

    public void n() {
    }

    public static class State {
        public Options b;
        public float m;
    }

    public static class Options {
        public boolean a;
    }
}
