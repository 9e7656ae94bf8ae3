package runtime

// Adapts androidx.compose.runtime.MutableIntState.
typealias MutableIntState = androidx.compose.runtime.MutableIntState
