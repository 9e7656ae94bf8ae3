package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

// Adapts androidx.compose.runtime.Composer for compiled-form callers: the member names they call it by.
/** end(false) closes a replace group, end(true) the current node. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** A restart scope's block: setting it hands the block to updateScope. */
var ScopeUpdateScope.block: (Composer, Int) -> Any?
    get() = throw UnsupportedOperationException("block is set only")
    set(value) = updateScope { composer, changed -> value(composer, changed) }
