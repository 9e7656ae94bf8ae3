package runtime

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

// Adapts androidx.compose.runtime.structuralEqualityPolicy(), the default policy of mutableStateOf.
object Sentinel {
    @JvmField
    val STRUCTURAL: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
