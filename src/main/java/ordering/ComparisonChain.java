package ordering;

/**
 * Guava's ComparisonChain, written out (Guava's own cannot be extended). EQUAL is the
 * chain still comparing; LESS and GREATER are decided chains that ignore later comparisons and
 * return their sign from zero().
 */
public abstract class ComparisonChain {
    public static final ComparisonChain LESS = new Decided(-1);
    public static final ComparisonChain GREATER = new Decided(1);
    public static final ComparisonChain EQUAL = new Comparisons();

    public abstract ComparisonChain compareBooleans(boolean flag, boolean flag1);

    public abstract ComparisonChain compareBooleansReversed(boolean flag, boolean flag1);

    public abstract ComparisonChain compareInts(int i, int j);

    public abstract ComparisonChain compareWith(Object obj, Object obj1, Ordering ordering);

    public abstract int zero();

    static final class Decided extends ComparisonChain {
        final int result;

        Decided(int result) {
            this.result = result;
        }

        public ComparisonChain compareBooleans(boolean flag, boolean flag1) {
            return this;
        }

        public ComparisonChain compareBooleansReversed(boolean flag, boolean flag1) {
            return this;
        }

        public ComparisonChain compareInts(int i, int j) {
            return this;
        }

        public ComparisonChain compareWith(Object obj, Object obj1, Ordering ordering) {
            return this;
        }

        public int zero() {
            return result;
        }
    }
}
