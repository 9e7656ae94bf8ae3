/*
 * Labels the onboarding pager's button with the start string on the last page and the next string
 * on every earlier one; with three pages, index 2 shows start while 0 and 1 show next.
 */
package app.place.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallenex.app.R

@Composable
internal fun OnboardingButtonLabel(
    pagerState: PagerState,
    pages: List<OnboardingPage>,
) {
    Text(
        stringResource(
            if (pagerState.currentPage == pages.lastIndex) {
                R.string.onboarding_start
            } else {
                R.string.onboarding_next
            },
        ),
    )
}
