package app.place.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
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
     * Casts depend on kind. Kind 0 needs a Context payload, a PlacesViewModel, a () -> Unit onClick
     * and a launcher state. Other kinds need two state holders, a PlaceListViewModel and a
     * one-argument onClick. A mismatch throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        when (this.kind) {
            0 -> {
                // 0x11 masks bits 0 and 4 together, so the result is 16 only when bit 4 is set and
                // bit 0 is clear; only then is skipping consulted.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1064457298)
                    val context = this.payload as android.content.Context
                    val vm = this.viewModel as PlacesViewModel
                    val onGranted = this.onClick as () -> Unit
                    val permissionLauncher = this.state as androidx.activity.compose.ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
                    // A new request is built and stored through updateRememberedValue when any of these checks
                    // returns true or rememberedValue() returns Composer.Empty; otherwise the stored object is passed
                    // on as is.
                    val invalid = composer.changedInstance(context) or composer.changedInstance(vm) or composer.changed(onGranted) or
                        composer.changedInstance(permissionLauncher)
                    var request = composer.rememberedValue()
                    if (invalid || request === Composer.Empty) {
                        request = NearbyPermissionRequest(context, vm, onGranted, permissionLauncher)
                        composer.updateRememberedValue(request)
                    }
                    composer.endReplaceGroup()

                    material.Actions.button(
                        request as () -> Unit,
                        Modifier.fillMaxWidth(1.0f),
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        NearbyButtonLabel,
                        composer,
                        805306416,
                        508
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val isLoading = (this.state as State<*>).value as Boolean
                    val places = this.payload as State<*>

                    // The branch order matters. The spinner shows only while loading with an empty
                    // list. Places that exist are listed even during loading, and an empty list
                    // outside loading shows no_results.
                    if (isLoading && (places.value as List<*>).isEmpty()) {
                        composer.startReplaceGroup(311793107)
                        composer.runComposable { LoadingBox() }
                        composer.endReplaceGroup()
                    } else if ((places.value as List<*>).isEmpty()) {
                        composer.startReplaceGroup(311794896)
                        composer.runComposable { MessageBox(
                            stringResource(R.string.no_results)
                        ) }
                        composer.endReplaceGroup()
                    } else {
                        // Two groups open in this branch and are closed by the two endReplaceGroup calls
                        // below. Every other branch pairs one start with one end.
                        composer.startReplaceGroup(1075804898)
                        val fill = Modifier.fillMaxSize()
                        val spacing = Arrangement.spacedBy(10.dp)
                        val contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp)
                        composer.startReplaceGroup(311805767)
                        val placesChanged = composer.changed(places)
                        val listViewModel = this.viewModel as PlaceListViewModel
                        val vmChanged = placesChanged or composer.changedInstance(listViewModel)
                        val onPlaceClick = this.onClick as Function1<*, *>
                        val invalid = vmChanged or composer.changed(onPlaceClick)
                        var content = composer.rememberedValue()
                        if (invalid || content === Composer.Empty) {
                            content = PlaceListContent(places, listViewModel, onPlaceClick, 2)
                            composer.updateRememberedValue(content)
                        }
                        composer.endReplaceGroup()
                        ui.LazyColumn(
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
                        composer.endReplaceGroup()
                    }
                }
            }
        }
    }
}
