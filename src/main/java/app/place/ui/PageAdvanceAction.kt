package app.place.ui

import androidx.lifecycle.viewModelScope
import app.page.PageIndexState
import app.page.PageNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PageAdvanceAction(
    private val pageState: PageIndexState,
    private val items: List<*>,
    private val viewModel: OnboardingViewModel,
    private val onDone: () -> Unit,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // On the last page, completion runs in viewModelScope, which outlives the UI scope;
        // otherwise it moves exactly one page forward.
        if (pageState.index == items.lastIndex) {
            viewModel.viewModelScope.launch { OnboardingCompleteAction(viewModel, onDone).invoke() }
        } else {
            scope.launch { PageNavigator.setPage(pageState, pageState.index + 1) }
        }
    }
}
