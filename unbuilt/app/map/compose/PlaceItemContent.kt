// The NavHost entry-content branch (switchId 0: LocalOwnersProvider over the last visible entry) of app.map.compose.PlaceItemContent, navigation-compose internals cut out of src/main/java/app/map/compose/PlaceItemContent.kt unchanged; not built.
import androidx.compose.runtime.State
import app.place.components.MarkerPreview
import app.place.components.MarkerPreviewState
import app.place.detail.PlaceMarker

            // Here places is a MarkerPreviewState, favoritesState is a State<Boolean> and
            // onPlaceClick is a State<List<PlaceMarker>>.
            0 -> {
                // target is read once into tag and handed unchanged to markerContent along with
                // the item shown.
                val tag = target
                val id = value as PlaceMarker?
                var item = id
                // When the flag is false, the value is replaced by the last equal entry in the
                // list. A value absent from the list, or a null value, shows nothing.
                if (!(favoritesState as State<Boolean>).value) {
                    // Example: if entries 1 and 3 of the list both equal the value, the instance
                    // at entry 3 is shown, not the value itself.
                    item = (onPlaceClick as State<List<PlaceMarker>>).value
                        .lastOrNull { id == it }
                }
                if (item != null) {
                    // With the flag true the value is shown as passed in, without looking at the
                    // list.
                    MarkerPreview(
                        place = item,
                        state = places as MarkerPreviewState,
                        content = markerContent(0b10000, item, tag)
                    )
                }
            }

