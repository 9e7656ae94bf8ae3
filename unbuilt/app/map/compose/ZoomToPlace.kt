/*
 * Animates the map's zoom for a selected place. If the animator has moved on to another marker,
 * any pending zoom for this target runs under the animator's mutex instead. Otherwise the zoom
 * value animates from its current level down to 0, with a frame listener reacting to each step.
 */
package app.map.compose

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import app.map.animation.MapAnimator
import app.map.animation.PendingZoom
import app.map.animation.PlaceZoomBlock
import app.map.animation.ZoomFrameListener
import app.map.animation.runExclusive
import app.place.detail.PlaceMarker
import kotlinx.coroutines.CoroutineScope

internal class ZoomToPlace(
    private val controller: MapAnimator,
    private val target: PlaceMarker,
    private val job: PendingZoom
) {
    suspend fun CoroutineScope.zoomToPlace() {
        // Returning here keeps a stale target from animating the shared zoom state.
        if (controller.selectedState.value != target) {
            val pending = controller.pending
            if (pending != null) {
                runExclusive(controller.mutex, PlaceZoomBlock(target, null, null, controller, pending))
            }
            return
        }
        // Nanoseconds to milliseconds.
        val durationMs: Long = job.duration.value / 1_000_000
        val zoomSteps: MutableFloatState = controller.zoom
        val fromZoom: Float = zoomSteps.floatValue
        // The duration scales with the remaining zoom, so zoom 0.5 with a 400 ms job gives a 200
        // ms tween, and zoom 0 finishes at once.
        val animationSpec: TweenSpec<Float> =
            tween(
                durationMillis = (zoomSteps.floatValue * durationMs).toInt(),
                delayMillis = 0,
            )

        animate(
            initialValue = fromZoom,
            targetValue = 0.0f,
            animationSpec = animationSpec,
            block = ZoomFrameListener(this, controller, target, 4),
        )
    }
}
