package app.place.ui

import com.rallenex.app.domain.model.Place

/** Shows the place at the given index as a fixed-width card. */
class PlaceItemsLambda(
    val places: List<Place>,
    val viewModel: HomeViewModel,
    val onPlaceClick: (Place) -> Unit
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val index = p2 as Int
        val composer = p3 as Y.q_2
        val changed = (p4 as Number).toInt()
        // Bits 4 and 5 get the same treatment: if both are clear, 32 or 16 is added from d(index).
        // For example, 0 with d true gives 32; 32 and 0x91 is 0, not 144.
        val checked = if ((changed and 0x30) == 0) changed or (if (composer.d(index)) 32 else 16) else changed
        if ((checked and 0x91) == 144 && composer.x()) {
            composer.L()
        } else {
            // index must lie within places; any other value throws IndexOutOfBoundsException.
            val place = places[index]

            // The favorite flow is keyed by place.id and read before the layout block begins.
            val isFavState = android.support.v4.media.session.b_2.n(
                viewModel.userDataRepository.favoriteStore.observeIsFavorite(place.id),
                composer
            )
            val modifier = androidx.compose.foundation.layout.c_2.k(k0.l.a, 320f)
            val measurePolicy = E.p_2.e(k0.b_2.a, false)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materialized = k0.a_2.d(composer, modifier)
            val nodeFactory = I0.k_2.b
            composer.U()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.d0()
            }
            Y.e_2.E(composer, measurePolicy, I0.k_2.f)
            Y.e_2.E(composer, localMap, I0.k_2.e)
            val setCompositeKeyHash = I0.k_2.g
            if (composer.O || composer.G() != compositeKeyHash) {
                v.i_2.i(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Y.e_2.E(composer, materialized, I0.k_2.d)

            val isOpen = j5.z_2.e(place)
            val isFav = isFavState.value as Boolean

            composer.Q(1476538114)
            // onClick depends only on onPlaceClick and place, while the toggle below also depends
            // on isFavState.
            val clickChanged = composer.f(onPlaceClick) or composer.h(place)
            var onClick = composer.G()
            val empty = Y.m_2.a
            if (clickChanged || onClick === empty) {
                onClick = j5.b_2(2, onPlaceClick, place)
                composer.a0(onClick)
            }
            composer.p(false)

            composer.Q(1476540279)
            val toggleChanged = composer.h(viewModel) or composer.h(place) or composer.f(isFavState)
            var onToggleFavorite = composer.G()
            if (toggleChanged || onToggleFavorite === empty) {
                onToggleFavorite = g5.B_2(viewModel, place, isFavState, 1)
                composer.a0(onToggleFavorite)
            }
            composer.p(false)

            E3.a_2.k(
                place,
                isOpen,
                isFav,
                onClick as () -> Unit,
                onToggleFavorite as () -> Unit,
                null,
                composer,
                Place.`$stable`
            )
            // This call passes true, unlike the p(false) calls that close each Q block.
            composer.p(true)
        }
    }
}
