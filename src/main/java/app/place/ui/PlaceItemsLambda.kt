/*
 * Draws one place of a lazy list by index: p2 is the index, p3 the Composer and p4 the change
 * flags, while p1 goes unused. It looks up the place, collects its favourite flag as State and
 * asks placesRepository whether the place is open now. It remembers a click action and a
 * favourite-toggle action keyed on their inputs, then renders a PlaceItem inside a 320 dp wide
 * Box.
 */
package app.place.ui

import app.places.DispatchAction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.place.components.PlaceItem
import com.rallenex.app.domain.model.Place

/** Shows the place at the given index as a fixed-width card. */
class PlaceItemsLambda(
    val places: List<Place>,
    val viewModel: PlacesViewModel,
    val onPlaceClick: (String) -> Unit
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val index = p2 as Int
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // Bits 4 and 5 get the same treatment: if both are clear, 32 or 16 is added from changed(index).
        // For example, 0 with changed(index) true gives 32; 32 and 0x91 is 0, not 144.
        val checked = if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
        // 144 means bits 4 and 7 are set with bit 0 clear. For example, changed 128 with
        // changed(index) false becomes 144, so a skipping composer keeps the old card.
        if ((checked and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within places, or the lookup throws IndexOutOfBoundsException.
            val place = places[index]

            val isFavState = composer.runComposable {
                viewModel.userDataRepository.observeIsFavorite(place.id).collectAsState()
            }

            val isOpen = viewModel.placesRepository.isOpenNow(place)
            val isFav = isFavState.value

            composer.startReplaceGroup(1476538114)
            val clickChanged = composer.changed(onPlaceClick) or composer.changedInstance(place)
            var onClick = composer.rememberedValue()
            val empty = Composer.Empty
            // The click action is rebuilt when onPlaceClick or the place instance changes.
            if (clickChanged || onClick === empty) {
                onClick = DispatchAction(2, onPlaceClick, place)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(1476540279)
            val toggleChanged = composer.changedInstance(viewModel) or composer.changedInstance(place) or composer.changed(isFavState)
            var onToggleFavorite = composer.rememberedValue()
            // The toggle also keys on isFavState, so a new State holder from the collection gives
            // a new FavoriteAction.
            if (toggleChanged || onToggleFavorite === empty) {
                onToggleFavorite = FavoriteAction(viewModel, place, isFavState, 1)
                composer.updateRememberedValue(onToggleFavorite)
            }
            composer.endReplaceGroup()

            composer.runComposable { Box(Modifier.width(320.dp)) { PlaceItem(
                place,
                isOpen,
                isFav,
                onClick as () -> Unit,
                onToggleFavorite as () -> Unit,
                null,
            )
            } }
        }
    }
}
