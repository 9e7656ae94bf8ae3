package app.place.ui

import androidx.compose.foundation.layout.FillElement
import androidx.lifecycle.ViewModel
import com.rallenex.app.R

/** Kind 0: the location button item; else: the list body inside PullToRefreshBox. */
class HomeContentLambda(
    val payload: Any?,
    val viewModel: ViewModel,
    val onClick: Function<*>,
    val state: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Casts depend on kind. Kind 0 needs a Context payload, a HomeViewModel, a () -> Unit onClick
     * and a launcher state. Other kinds need two state holders, a PlaceListViewModel and a
     * one-argument onClick. A mismatch throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Y.q_2
        val changed = (p3 as Number).toInt()
        when (this.kind) {
            0 -> {
                // 0x11 masks bits 0 and 4 together, so the result is 16 only when bit 4 is set and
                // bit 0 is clear; only then is x() consulted.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(-1064457298)
                    val context = this.payload as android.content.Context
                    val vm = this.viewModel as HomeViewModel
                    val onGranted = this.onClick as () -> Unit
                    val permissionLauncher = this.state as androidx.activity.compose.ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
                    // A new request is built and stored through a0 when any of these checks
                    // returns true or G() returns Y.m_2.a; otherwise the stored object is passed
                    // on as is.
                    val invalid = composer.h(context) or composer.h(vm) or composer.f(onGranted) or
                        composer.h(permissionLauncher)
                    var request = composer.G()
                    if (invalid || request === Y.m_2.a) {
                        request = NearbyPermissionRequest(context, vm, onGranted, permissionLauncher)
                        composer.a0(request)
                    }
                    composer.p(false)

                    U.V0_2.b(
                        request as () -> Unit,
                        androidx.compose.foundation.layout.c_2.b(k0.l.a, 1.0f),
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        `ComposableSingletons$HomeScreenKt`.g,
                        composer,
                        805306416,
                        508
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val isLoading = (this.state as Y.d0_2<*>).value as Boolean
                    val places = this.payload as Y.d0_2<*>

                    // The branch order matters. E3.a_2.o shows only while loading with an empty
                    // list. Places that exist are listed even during loading, and an empty list
                    // outside loading shows no_results.
                    if (isLoading && (places.value as List<*>).isEmpty()) {
                        composer.Q(311793107)
                        E3.a_2.o(0, composer, 0, 1)
                        composer.p(false)
                    } else if ((places.value as List<*>).isEmpty()) {
                        composer.Q(311794896)
                        E3.a_2.f(
                            com.google.common.util.concurrent.s_2.z(R.string.no_results, composer),
                            null,
                            composer,
                            0,
                            2
                        )
                        composer.p(false)
                    } else {
                        // Two Q calls open in this branch and are closed by the two p(false) calls
                        // below. Every other branch pairs one Q with one p(false).
                        composer.Q(1075804898)
                        val fill: FillElement = androidx.compose.foundation.layout.c_2.b
                        val spacing = E.k_2.g(10f)
                        val contentPadding = E.Q_2(16f, 16f, 16f, 16f)
                        composer.Q(311805767)
                        val placesChanged = composer.f(places)
                        val listViewModel = this.viewModel as PlaceListViewModel
                        val vmChanged = placesChanged or composer.h(listViewModel)
                        val onPlaceClick = this.onClick as Function1<*, *>
                        val invalid = vmChanged or composer.f(onPlaceClick)
                        var content = composer.G()
                        if (invalid || content === Y.m_2.a) {
                            content = PlaceListContent(places, listViewModel, onPlaceClick, 2)
                            composer.a0(content)
                        }
                        composer.p(false)
                        E3.a_2.g(
                            fill,
                            null,
                            contentPadding,
                            false,
                            spacing,
                            null,
                            null,
                            false,
                            content as Function1<*, *>,
                            composer,
                            24966,
                            234
                        )
                        composer.p(false)
                    }
                }
            }
        }
    }
}
