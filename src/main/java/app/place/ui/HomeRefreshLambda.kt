package app.place.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import com.rallenex.app.domain.model.Category
import com.rallenex.app.domain.model.Place

/** Kind 1: the pull-to-refresh body of the home screen; kind 0: the list shown inside it. */
class HomeRefreshLambda private constructor(
    val kind: Int,
    val viewModel: HomeViewModel,
    val state: Y.d0_2<*>,
    val uiState: Y.d0_2<*>,
    val onRetry: () -> Unit,
    val context: Context,
    val onBack: () -> Unit,
    val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    val onCategoryClick: (Category) -> Unit,
    val onPlaceClick: (Place) -> Unit
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * In this kind 0 constructor state comes first and uiState eighth. The kind 1 constructor
     * takes them second and third instead.
     */
    constructor(
        state: Y.d0_2<*>,
        onRetry: () -> Unit,
        context: Context,
        viewModel: HomeViewModel,
        onBack: () -> Unit,
        permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
        onCategoryClick: (Category) -> Unit,
        uiState: Y.d0_2<*>,
        onPlaceClick: (Place) -> Unit
    ) : this(0, viewModel, state, uiState, onRetry, context, onBack, permissionLauncher, onCategoryClick, onPlaceClick)

    constructor(
        viewModel: HomeViewModel,
        state: Y.d0_2<*>,
        uiState: Y.d0_2<*>,
        onRetry: () -> Unit,
        context: Context,
        onBack: () -> Unit,
        permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
        onCategoryClick: (Category) -> Unit,
        onPlaceClick: (Place) -> Unit
    ) : this(1, viewModel, state, uiState, onRetry, context, onBack, permissionLauncher, onCategoryClick, onPlaceClick)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Y.q_2
        val changed = (p3 as Number).toInt()
        when (this.kind) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // A kind 0 instance built by the kind 1 branch holds the parent's state here,
                    // so loading and refreshing are read from the same HomeUiState holder.
                    val currentUiState = uiState.value as HomeUiState

                    if (currentUiState.loading) {
                        composer.Q(-1388214578)
                        E3.a_2.o(0, composer, 0, 1)
                        composer.p(false)
                    } else {
                        composer.Q(-1388008893)
                        val fill = androidx.compose.foundation.layout.c_2.b
                        val spacing = E.k_2.g(16f)
                        // Bottom padding is 96, against 16 on the other sides. Item spacing is 16,
                        // wider than the 10 of the plain place list.
                        val contentPadding = E.Q_2(16f, 16f, 16f, 96f)
                        composer.Q(-598952570)
                        val invalid = composer.f(state) or composer.f(onRetry) or composer.h(context) or
                            composer.h(viewModel) or composer.f(onBack) or composer.h(permissionLauncher) or
                            composer.f(onCategoryClick)
                        // The content is rebuilt when any captured input's check returns true or
                        // G() returns Y.m_2.a. An input missing from these checks leaves the
                        // stored content holding its old capture.
                        val invalidAll = composer.f(uiState) or invalid or composer.f(onPlaceClick)
                        var content = composer.G()
                        if (invalidAll || content === Y.m_2.a) {
                            content = HomeListContent(
                                state,
                                onRetry,
                                context,
                                viewModel,
                                onBack,
                                permissionLauncher,
                                onCategoryClick,
                                uiState,
                                onPlaceClick
                            )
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
                            24582,
                            234
                        )
                        composer.p(false)
                    }
                }
            }
            else -> {
                val padding = p1 as E.P_2
                // When bits 1 and 2 of changed are both clear, 4 or 2 is added from f(padding).
                // For example, 0 with f true gives 4; 4 and 0x13 is 0, not 18, so the body is
                // drawn.
                val checked = if ((changed and 6) == 0) changed or (if (composer.f(padding)) 4 else 2) else changed
                if ((checked and 0x13) == 18 && composer.x()) {
                    composer.L()
                } else {
                    val refreshing = (state.value as HomeUiState).refreshing
                    composer.Q(-560629163)
                    val invalid = composer.h(viewModel)
                    var onRefresh = composer.G()
                    if (invalid || onRefresh === Y.m_2.a) {
                        // The bound reference is stored and rebuilt only when the viewModel check
                        // returns true or the slot holds Y.m_2.a.
                        onRefresh = viewModel::refresh
                        composer.a0(onRefresh)
                    }
                    composer.p(false)

                    W.i_2.a(
                        refreshing,
                        onRefresh as () -> Unit,
                        androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.b, padding),
                        null,
                        null,
                        null,
                        g0.f_2.b(
                            811390335,
                            HomeRefreshLambda(
                                uiState,
                                onRetry,
                                context,
                                viewModel,
                                onBack,
                                permissionLauncher,
                                onCategoryClick,
                                state,
                                onPlaceClick
                            ),
                            composer
                        ),
                        composer,
                        1572864
                    )
                }
            }
        }
    }
}
