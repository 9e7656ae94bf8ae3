/*
 * Walks a read-only list, an array or an indexed set through one shared index that next advances
 * and hasNext compares with the source's size; the array constructor selects kind 1.
 */
package app.map.ui

import collection.IndexedSet
import kotlin.collections.AbstractList

// Iterator over a read-only list, an array or an indexed set; [kind] selects the source.
open class ReadOnlyIterator(source: Any?, kind: Int) : Iterator<Any?> {
    @JvmField
    var index: Int = 0

    @JvmField
    val kind: Int = kind

    @JvmField
    val source: Any? = source

    constructor(array: Array<Any?>) : this(array, 1)

    final override fun hasNext(): Boolean {
        return when (kind) {
            0 -> index < (source as AbstractList<*>).size
            1 -> index < (source as Array<*>).size
            else -> index < (source as IndexedSet).size
        }
    }

    final override fun next(): Any? {
        return when (kind) {
            0 -> {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                (source as AbstractList<*>)[index++]
            }
            1 -> try {
                (source as Array<*>)[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Undoes the increment so a failed call leaves index at the array's length, then
                // rethrows as the NoSuchElementException the Iterator contract expects.
                index--
                throw NoSuchElementException(e.message)
            }
            else -> (source as IndexedSet).valueAt(index++)
        }
    }
}
