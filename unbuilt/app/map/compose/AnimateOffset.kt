/*
 * Drives the map animator from an offset value. A positive offset animates toward that offset for
 * the animator's current target. An offset of exactly zero applies any pending update for the
 * given marker under the animator's mutex.
 */
package app.map.compose

import app.map.animation.MapAnimator
import app.map.animation.OffsetUpdateBlock
import app.map.animation.runExclusive
import app.place.detail.PlaceMarker
import kotlinx.coroutines.CoroutineScope

internal class AnimateOffset(
    private val offset: Float,
    private val controller: MapAnimator,
    private val target: PlaceMarker
) {
    suspend fun CoroutineScope.animateOffset() {
        if (offset > 0f) {
            controller.animateTo(offset, controller.targetState.value)
        }
        // Negative offsets match neither check and do nothing; a zero offset acts only when an
        // update is pending and the marker is not both selected and targeted already.
        if (offset == 0f) {
            val pending = controller.pending
            if (pending != null) {
                val selected = controller.selectedState.value
                val shouldAnimate = selected != target || controller.targetState.value != target
                if (shouldAnimate) {
                    runExclusive(
                        controller.mutex,
                        OffsetUpdateBlock(
                            controller,
                            target,
                            pending
                        )
                    )
                }
            }
        }
    }
}
