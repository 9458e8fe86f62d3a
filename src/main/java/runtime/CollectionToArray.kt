package runtime

import java.util.Arrays

private val EMPTY = emptyArray<Any?>()

/**
 * Converts the given collection to an array.
 *
 * If the given array is big enough (i.e. its size is greater than or equal to the collection's size) then it is filled with collection's items and returned.
 * If the given array is too small, then a new array is allocated with the runtime type of the [array], and filled with the collection's items.
 * If the given array is bigger than the collection's size, the slot right after the collection's items is set to null.
 */
internal fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    val size = this.size
    // With an empty collection the given array is returned, and slot 0 is nulled when it exists.
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    val iterator = iterator()
    // The iterator may yield fewer items than size reported, so both are checked.
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i] = iterator.next()
        if (++i >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // Grows by about half, e.g. i = 10 gives 31 ushr 1 = 15.
            var newSize = i * 3 + 1 ushr 1
            // If the growth overflows, capacity is capped at Int.MAX_VALUE - 2, and throws once
            // already there.
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // When the iterator ends early, the caller's array gets a null terminator; an
            // allocated one is trimmed to i.
            if (result === array) {
                array[i] = null
                return array
            }
            return result.copyOf(i)
        }
    }
}

/**
 * Converts the given collection to an array.
 * Returns a new array with the collection's items filled in and with the array size equal to the collection's size.
 */
internal fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    // Every empty result is the same shared EMPTY instance.
    if (size == 0) return EMPTY
    val iterator = iterator()
    if (!iterator.hasNext()) {
        return EMPTY
    }
    var array = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        array[i] = iterator.next()
        if (++i >= array.size) {
            if (!iterator.hasNext()) {
                return array
            }
            var newSize = i * 3 + 1 ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            array = Arrays.copyOf(array, newSize)
        }
        else if (!iterator.hasNext()) {
            return Arrays.copyOf(array, i)
        }
    }
}
