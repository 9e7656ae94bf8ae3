/*
 * Animates the map toward the second-to-last selected marker at the current progress value.
 */
package app.map.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.map.animation.MapAnimator
import app.place.detail.PlaceMarker
import kotlinx.coroutines.CoroutineScope

internal class ScrollToSelected(
    private val animator: MapAnimator,
    private val selection: MutableState<List<PlaceMarker>>,
    private val progress: MutableFloatState
) {
    suspend fun CoroutineScope.scrollToSelected() {
        // The selection must hold at least two markers, or the index size - 2 is out of range and
        // throws.
        animator.animateTo(
            progress.floatValue,
            selection.value[selection.value.size - 2]
        )
    }
}
