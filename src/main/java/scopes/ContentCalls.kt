/*
 * emit runs the content in the caller's Composer with the caller's change mask, and only
 * afterwards, when isNode is true, ends the node; with false, no node is ended here.
 */
package scopes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable

// Adapts the tail of Compose's inlined layouts: run the content, then close the layout's node.
object ContentCalls {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun emit(changed: Int, content: @Composable () -> Unit, composer: Composer, isNode: Boolean) {
        (content as (Composer, Int) -> Unit)(composer, changed)
        if (isNode) composer.endNode()
    }
}
