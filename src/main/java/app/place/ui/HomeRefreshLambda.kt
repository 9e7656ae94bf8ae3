/*
 * Composes the home screen in two layers, chosen by kind. Kind 1 wraps the screen in a
 * PullToRefreshBox padded by the incoming PaddingValues, with refreshing read from state and
 * viewModel::refresh as the remembered refresh action. Its content is a new HomeRefreshLambda
 * built through the kind 0 constructor. Kind 0 shows a LoadingBox while loading, or else a
 * LazyColumn whose HomeListContent is remembered and rebuilt when a captured input changes. The
 * two State arguments travel in swapped positions between the layers, so the inner uiState is the
 * outer state and both layers read HomeUiState from the same holder.
 */
package app.place.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rallenex.app.domain.model.Category

/** Kind 1: the pull-to-refresh body of the home screen; kind 0: the list shown inside it. */
class HomeRefreshLambda private constructor(
    val kind: Int,
    val viewModel: PlacesViewModel,
    val state: State<*>,
    val uiState: State<*>,
    val onSearchClick: () -> Unit,
    val context: Context,
    val onLocationGranted: () -> Unit,
    val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    val onCategoryClick: (Category) -> Unit,
    val onPlaceClick: (String) -> Unit
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * The overloads differ only in parameter order; this one begins with a State and yields kind
     * 0, the list body.
     */
    constructor(
        state: State<*>,
        onSearchClick: () -> Unit,
        context: Context,
        viewModel: PlacesViewModel,
        onLocationGranted: () -> Unit,
        permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
        onCategoryClick: (Category) -> Unit,
        uiState: State<*>,
        onPlaceClick: (String) -> Unit
    ) : this(0, viewModel, state, uiState, onSearchClick, context, onLocationGranted, permissionLauncher, onCategoryClick, onPlaceClick)

    /**
     * Beginning with the view model yields kind 1, the pull-to-refresh wrapper.
     */
    constructor(
        viewModel: PlacesViewModel,
        state: State<*>,
        uiState: State<*>,
        onSearchClick: () -> Unit,
        context: Context,
        onLocationGranted: () -> Unit,
        permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
        onCategoryClick: (Category) -> Unit,
        onPlaceClick: (String) -> Unit
    ) : this(1, viewModel, state, uiState, onSearchClick, context, onLocationGranted, permissionLauncher, onCategoryClick, onPlaceClick)

    /**
     * p1 is the PaddingValues for kind 1 and is ignored by kind 0. p2 must be the Composer and p3
     * a Number of change flags, or the casts throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        when (this.kind) {
            0 -> {
                // Kind 0 has no parameter of its own, so only bits 0 and 4 decide; a result of 16
                // with a skipping composer keeps the earlier output.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val currentUiState = uiState.value as HomeUiState

                    // While loading, only the LoadingBox shows, whatever the lists hold; the
                    // distinct group keys keep the two branches in separate slots.
                    if (currentUiState.loading) {
                        composer.startReplaceGroup(-1388214578)
                        composer.runComposable { LoadingBox() }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1388008893)
                        val fill = Modifier.fillMaxSize()
                        val spacing = Arrangement.spacedBy(16.dp)
                        val contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 96.dp)
                        // This nested group holds only the remembered content and closes at the
                        // endReplaceGroup before the LazyColumn call; the outer group closes after
                        // that call.
                        composer.startReplaceGroup(-598952570)
                        // changed compares by equality for the lambdas and states, while
                        // changedInstance compares by identity for the context, view model and
                        // launcher.
                        val invalid = composer.changed(state) or composer.changed(onSearchClick) or composer.changedInstance(context) or
                            composer.changedInstance(viewModel) or composer.changed(onLocationGranted) or composer.changedInstance(permissionLauncher) or
                            composer.changed(onCategoryClick)
                        // The content is rebuilt when any captured input's check returns true or
                        // rememberedValue() returns Composer.Empty. An input missing from these checks leaves the
                        // stored content holding its old capture.
                        val invalidAll = composer.changed(uiState) or invalid or composer.changed(onPlaceClick)
                        var content = composer.rememberedValue()
                        if (invalidAll || content === Composer.Empty) {
                            content = HomeListContent(
                                state,
                                onSearchClick,
                                context,
                                viewModel,
                                onLocationGranted,
                                permissionLauncher,
                                onCategoryClick,
                                uiState,
                                onPlaceClick
                            )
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
                            24582,
                            234
                        )
                        composer.endReplaceGroup()
                    }
                }
            }
            else -> {
                // Kind 1 requires p1 to be PaddingValues, which is applied as padding around the
                // whole refresh box.
                val padding = p1 as PaddingValues
                // When bits 1 and 2 of changed are both clear, 4 or 2 is added from changed(padding).
                // For example, 0 with changed(padding) true gives 4; 4 and 0x13 is 0, not 18, so the body is
                // drawn.
                val checked = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
                // 18 means bits 1 and 4 are set with bit 0 clear. For example, changed 16 with
                // changed(padding) false becomes 18, and 18 and 0x13 is 18, so a skipping composer
                // keeps the old output.
                if ((checked and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // refreshing comes from state, and the nested kind 0 reads loading from its
                    // own uiState, which is this same state.
                    val refreshing = (state.value as HomeUiState).refreshing
                    composer.startReplaceGroup(-560629163)
                    val invalid = composer.changedInstance(viewModel)
                    var onRefresh = composer.rememberedValue()
                    if (invalid || onRefresh === Composer.Empty) {
                        // The bound reference is stored and rebuilt only when the viewModel check
                        // returns true or the slot holds Composer.Empty.
                        onRefresh = viewModel::refresh
                        composer.updateRememberedValue(onRefresh)
                    }
                    composer.endReplaceGroup()

                    // A new HomeRefreshLambda is created on every run of this body and passed
                    // through composableLambdaInstance with key 811390335 and tracking on.
                    material.PullToRefreshBox(
                        refreshing,
                        onRefresh as () -> Unit,
                        Modifier.fillMaxSize().padding(padding),
                        null,
                        null,
                        null,
                        composableLambdaInstance(
                            811390335,
                            true,
                            HomeRefreshLambda(
                                uiState,
                                onSearchClick,
                                context,
                                viewModel,
                                onLocationGranted,
                                permissionLauncher,
                                onCategoryClick,
                                state,
                                onPlaceClick
                            ),
                        ),
                        composer,
                        1572864
                    )
                }
            }
        }
    }
}
