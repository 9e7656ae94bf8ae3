package material

// Adapts androidx.compose.material3.Typography: the body and title styles compiled-form callers read.
typealias Typography = androidx.compose.material3.Typography

val Typography.bodyStyle get() = bodyMedium

val Typography.titleStyle get() = titleMedium
