package app.core2

/**
 * A list of primitive ints in a circular buffer with amortized O(1) addLast.
 *
 * Resizing of the internal buffer is still done in O(n).
 */
class IntRingBuffer {
    var mask: Int = 0

    constructor() {
        var initialSize = 8
        if (8.countOneBits() != 1) {
            initialSize = 7.takeHighestOneBit() shl 1
        }
        // The mask replaces modulo and requires the capacity to be a power of two. 8 already is,
        // so the initial capacity is 8.
        mask = (initialSize - 1)
        elements = IntArray(initialSize)
    }

    // Leaves the buffer unallocated.
    constructor(@Suppress("UNUSED_PARAMETER") capacity: Int)

    fun addLast(element: Int) {
        val array = elements
        array[tail] = element
        tail = (tail + 1) and mask
        // Tail meeting head means the buffer is full, so it grows immediately and is never left
        // full.
        if (tail == head) {
            val length = array.size

            val headCount = length - head
            val newCapacity = length shl 1
            // Doubling 2^30 overflows to a negative value.
            if (newCapacity < 0) {
                throw RuntimeException("Max array capacity exceeded")
            }
            val newElements = IntArray(newCapacity)
            // The head..end part is copied first, then 0..head, so the order is kept. With
            // capacity 8 and head 3, slots 3 to 7 move to 0 to 4, slots 0 to 2 move to 5 to 7, and
            // tail becomes 8.
            elements.copyInto(destination = newElements, destinationOffset = 0, startIndex = head, endIndex = length)
            elements.copyInto(newElements, headCount, 0, head)
            elements = newElements
            head = 0
            tail = length
            mask = newCapacity - 1
        }
    }

    lateinit var elements: IntArray
    var head = 0
    var tail = 0
}
