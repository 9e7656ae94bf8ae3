package modifier

import androidx.compose.ui.Alignment

// Adapts androidx.compose.ui.Alignment: the alignments compiled-form callers use.
object Alignments {
    @JvmField
    val START: Alignment.Horizontal = Alignment.Start

    @JvmField
    val TOP: Alignment.Vertical = Alignment.Top

    @JvmField
    val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
}
