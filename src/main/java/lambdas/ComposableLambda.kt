package lambdas

import androidx.compose.runtime.Composable

// Adapts the composable content type: compiled-form code names a @Composable () -> Unit by the
// class Compose compiles it to (androidx.compose.runtime.internal.ComposableLambda).
typealias ComposableLambda = @Composable () -> Unit
