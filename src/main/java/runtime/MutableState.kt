package runtime

// Adapts androidx.compose.runtime.MutableState for compiled-form callers that use it untyped.
typealias MutableState = androidx.compose.runtime.MutableState<Any?>
