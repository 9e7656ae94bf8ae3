package bounds

// Adapts the Kotlin range a..b (a ClosedFloatingPointRange) that compiled-form callers build by name.
fun FloatRange(start: Float, endInclusive: Float): ClosedFloatingPointRange<Float> = start..endInclusive
