/*
 * Advances a pager by one animated page per call; on the page equal to the list's last index it
 * instead passes the done callback to the view model's complete.
 */
package app.place.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PageAdvanceAction(
    private val pageState: PagerState,
    private val items: List<*>,
    private val viewModel: OnboardingViewModel,
    private val onDone: () -> Unit,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        if (pageState.currentPage == items.lastIndex) {
            viewModel.complete(onDone)
        } else {
            scope.launch { pageState.animateScrollToPage(pageState.currentPage + 1) }
        }
    }
}
