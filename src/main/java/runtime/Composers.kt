package runtime

import androidx.compose.runtime.Composer

// Adapts androidx.compose.runtime.Composer.Empty, the empty slot marker of rememberedValue().
object Composers {
    @JvmField
    val EMPTY: Any = Composer.Empty
}
