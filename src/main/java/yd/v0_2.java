package yd;

import app.heap.PriorityHeap;

/** The coroutine scheduler's thread-safe heap (kotlinx.coroutines' ThreadSafeHeap, internal there). */
public class v0_2 extends PriorityHeap {
}
