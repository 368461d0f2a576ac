package app.heap

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import yd.u0_2
import yd.v0_2

open class PriorityHeap {
    var heap: Array<u0_2?>? = null

    // Only changed through sizeUpdater, which finds this field by its name.
    @Volatile
    private var _size = 0

    fun add(node: u0_2) {
        /**
         * Attaches the node to this heap, grows the backing array when it is full
         * and sifts the node up to its place.
         *
         * @param node The node to add.
         */
        node.e(this as v0_2)

        var heap = heap
        if (heap == null) {
            // The array starts with 4 slots and doubles when it is full: 4, 8, 16.
            heap = Array<u0_2?>(4) { null }
            this.heap = heap
        } else if (sizeUpdater[this] >= heap.size) {
            heap = heap.copyOf(sizeUpdater[this] * 2)
            this.heap = heap
        }

        val i = sizeUpdater[this]
        sizeUpdater[this] = i + 1
        heap[i] = node
        // The node keeps its own index so that remove can find it without a search. swap keeps
        // this index current.
        node.b = i

        siftUp(i)
    }

    fun siftUp(idx: Int) {
        /**
         * Sift a node from the specified position to the appropriate position
         * according to its priority.
         * @param idx The index to sift the node from.
         */
        var idx = idx
        while (idx > 0) {
            val heap = heap!!
            // Children of index p are at 2p+1 and 2p+2, so both 5 and 6 map back to 2.
            val parentIdx: Int = (idx - 1) / 2

            // Equal priorities stop the sift, so a new node stays below earlier nodes with the
            // same priority.
            if ((heap[parentIdx]!! <= heap[idx]!!)) {
                break
            } else {
                swap(idx, parentIdx)
                idx = parentIdx
            }

        }
    }

    fun swap(idx1: Int, idx2: Int) {
        /**
         * Swaps the nodes at the specified indexes.
         * @param idx1 The index of the first node.
         * @param idx2 The index of the second node.
         */
        val heap = heap!!
        val tmpNode = heap[idx2]!!
        heap[idx2] = heap[idx1]
        heap[idx1] = tmpNode
        heap[idx2]!!.b = idx2
        heap[idx1]!!.b = idx1
    }

    fun peek(): u0_2? {
        /**
         * Peeks the top node of the heap.
         *
         * @return The top node of the heap.
         */
        synchronized(this) { return heap?.get(0) }
    }

    fun remove(node: u0_2) {
        /**
         * Removes the specified node from the heap.
         *
         * @param node The node to remove from the heap.
         */
        synchronized(this) {
            // A node whose c() is null is left alone.
            if (node.c() != null) {
                removeAt(node.b)
            }
        }
    }

    /**
     * Decrements the size first, moves the last node into slot i and restores order from there.
     * The removed node ends up at the old last index. Example: size 5, removeAt(1) sets size to 4,
     * swaps slots 1 and 4 and returns the node from slot 4.
     */
    fun removeAt(i: Int): u0_2 {
        /**
         * Removes the node at the specified index from the heap.
         * @param i The index to remove the node from.
         * @return The node that was removed from the heap.
         */
        var i = i
        val heap = heap!!
        sizeUpdater[this] = sizeUpdater[this] - 1

        if (i < sizeUpdater[this]) {
            swap(i, sizeUpdater[this])
            val parentIdx: Int = (i - 1) / 2

            // The moved-in node only needs to go one way. If it is smaller than its parent it goes
            // up; otherwise it sifts down.
            if (i > 0 && (heap[i]!!.compareTo(heap[parentIdx]!!) < 0)) {
                swap(i, parentIdx)
                siftUp(parentIdx)
            } else {
                var child = 2 * i + 1
                while (child < sizeUpdater[this]) {
                    val heap = this.heap!!
                    // Picks the smaller child so that, after a swap, the new parent is no larger
                    // than either child.
                    if (((child + 1) < sizeUpdater[this]) && (heap[child + 1]!!.compareTo(heap[child]!!) < 0)) child++

                    if (heap[i]!!.compareTo(heap[child]!!) > 0) {
                        swap(i, child)
                        i = child
                        child = 2 * i + 1
                    } else {
                        break
                    }
                }
            }
        }

        // After the swap, the removed node sits at the index equal to the new size. If i was the
        // last index, no swap happened and it was already there.
        val retNode = heap[sizeUpdater[this]]!!
        retNode.e(null)
        retNode.b = -1
        heap[sizeUpdater[this]] = null

        return retNode
    }

    companion object {
        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<PriorityHeap> = AtomicIntegerFieldUpdater
            .newUpdater(PriorityHeap::class.java, "_size")
    }
}
