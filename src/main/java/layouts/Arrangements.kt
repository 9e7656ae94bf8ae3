package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

// Adapts androidx.compose.foundation.layout.Arrangement: the arrangements compiled-form callers use,
// spacing in dp.
object Arrangements {
    @JvmField
    val START: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val TOP: Arrangement.Vertical = Arrangement.Top

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
