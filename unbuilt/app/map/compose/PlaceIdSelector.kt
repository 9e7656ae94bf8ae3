/*
 * Maps a place marker to its id; ID_SELECTOR is a shared reusable instance.
 */
package app.map.compose

import app.place.detail.PlaceMarker

internal class PlaceIdSelector : (PlaceMarker) -> String {
    override fun invoke(place: PlaceMarker): String = place.id

    companion object {
        val ID_SELECTOR = PlaceIdSelector()
    }
}
