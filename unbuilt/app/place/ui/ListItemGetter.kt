/*
 * Each kind turns its argument into an Int, reads that position from items and returns null, so
 * the element itself is never handed back. An argument that is not a Number throws
 * ClassCastException. A position outside the list throws IndexOutOfBoundsException.
 */
package app.place.ui

import kotlin.jvm.internal.Lambda

class ListItemGetter(@JvmField val items: List<*>, @JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                val position = (it as Number).toInt()
                items.get(position)
                return null
            }
            1 -> {
                val position = (it as Number).toInt()
                items.get(position)
                return null
            }
            2 -> {
                val position = (it as Number).toInt()
                items.get(position)
                return null
            }
            3 -> {
                val position = (it as Number).toInt()
                items.get(position)
                return null
            }
            4 -> {
                val position = (it as Number).toInt()
                items.get(position)
                return null
            }
            else -> {
                // Any kind outside 0 to 4 takes this path and behaves the same as the others.
                val position = (it as Number).toInt()
                items.get(position)
                return null
            }
        }
    }
}
