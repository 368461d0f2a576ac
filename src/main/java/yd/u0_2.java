package yd;

/**
 * A node of the coroutine scheduler's thread-safe heap (kotlinx.coroutines' ThreadSafeHeapNode,
 * internal there): b is its index in the heap, e/c set and read the heap holding it.
 */
public abstract class u0_2 implements Comparable<u0_2> {
    public int b = -1;
    private v0_2 heap;

    public final void e(v0_2 heap) {
        this.heap = heap;
    }

    public final v0_2 c() {
        return heap;
    }
}
