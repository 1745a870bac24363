/*
 * Keeps nodes in a binary min-heap stored in a growable array, where the children of slot i sit at
 * 2i+1 and 2i+2. insert appends at the end and sifts up. removeAt fills the gap with the last
 * element and then sifts up or down. swap keeps each node's index equal to its slot, and
 * removeFirst holds this object's lock while removing the root.
 */
package app.heap

internal open class ThreadSafeHeap<T> where T : HeapNode, T : Comparable<in T> {
    @JvmField
    var items: Array<T?>? = null

    @Volatile
    private var _size = 0

    @PublishedApi
    internal fun insert(node: kotlinx.coroutines.c_2.c_3) {
        node.a(this as kotlinx.coroutines.c_2.d_2)
        // The array is created lazily with room for 4 and doubled when full, so a fifth insert
        // grows it from 4 to 8 slots.
        if (items == null) {
            @Suppress("UNCHECKED_CAST")
            items = arrayOfNulls<HeapNode>(4) as Array<T?>
        } else if (_size >= items!!.size) {
            items = items!!.copyOf(_size * 2)
        }
        @Suppress("UNCHECKED_CAST")
        items!![_size] = node as T
        // Records the slot the node landed in, then sifts up from that last position.
        node.b = _size++
        siftUp(_size - 1)
    }

    fun isEmpty(): Boolean = _size == 0

    // Moves the last element into slot i, then restores heap order up or down from there.
    @PublishedApi
    internal fun removeAt(i: Int): T {
        val elements = items!!
        _size--
        if (i < _size) {
            swap(i, _size)
            // The parent of slot i is (i-1)/2, so slot 5 has parent 2.
            val parent = (i - 1) / 2
            if (i > 0 && elements[i]!! < elements[parent]!!) {
                swap(i, parent)
                siftUp(parent)
            } else {
                var current = i
                while (true) {
                    var child = 2 * current + 1
                    if (child >= _size) break
                    // Picks the smaller of the two children, so the one moved up is never larger
                    // than its sibling.
                    if (child + 1 < _size) {
                        if (elements[child + 1]!! < elements[child]!!) {
                            child++
                        }
                    }
                    // Stops once the node is no larger than its smaller child, so equal keys are
                    // not swapped.
                    if (elements[current]!! <= elements[child]!!) break
                    swap(current, child)
                    current = child
                }
            }
        }
        // After the swap, the removed node sits in the old last slot, which is cleared and
        // detached from this heap.
        val result = elements[_size]!!
        result.heap = null
        result.index = -1
        elements[_size] = null as T?
        return result
    }

    /**
     * Returns null on an empty heap instead of throwing.
     */
    fun removeFirst(): T? = synchronized(this) {
        if (_size > 0) {
            removeAt(0)
        } else null
    }

    fun siftUp(i: Int) {
        var i = i
        while (i > 0) {
            val elements = items!!
            val parent = (i - 1) / 2
            // Equal keys stop the climb, so a new node stays below a parent with an equal key.
            if (elements[parent]!! <= elements[i]!!) return
            swap(i, parent)
            i = parent
        }
    }

    fun swap(i: Int, j: Int) {
        val elements = items!!
        val temp = elements[j]!!
        elements[j] = elements[i]!!
        elements[i] = temp
        // Both index fields are rewritten after the move, so each node's recorded slot stays
        // current for later removeAt calls.
        elements[i]!!.index = i
        elements[j]!!.index = j
    }
}
