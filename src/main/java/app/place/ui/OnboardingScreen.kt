/*
 * Drives the first-run pager from one shared list: the page count, each page's content and the
 * button's label and action all read onboardingPages. The button's action, PageAdvanceAction,
 * holds the pager state, the view model, the finish callback and a composition-bound coroutine
 * scope, which it needs to move pages and to finish.
 */
package app.place.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import app.map.ui.ImageDecoder
import app.ui.navigation.NavDestinationContent
import com.rallenex.app.R

/** The pages shown once, before the first start of the home screen. */
val onboardingPages = listOf(
    OnboardingPage("🕌", R.string.onboarding_title_1, R.string.onboarding_desc_1),
    OnboardingPage("⭐", R.string.onboarding_title_2, R.string.onboarding_desc_2),
    OnboardingPage("📍", R.string.onboarding_title_3, R.string.onboarding_desc_3),
)

/**
 * The onboarding pager: Next moves one page on, Start on the last page stores that onboarding was
 * seen and then calls [onFinished]. A null [viewModel] is taken from the program's factory.
 */
@Composable
fun OnboardingScreen(onFinished: () -> Unit, viewModel: OnboardingViewModel?) {
    // A passed view model takes precedence; only a null one is obtained through Hilt.
    val vm = viewModel ?: hiltViewModel<OnboardingViewModel>()
    // ImageDecoder kind 6 gives the page count: the size of the list.
    val pagerState = rememberPagerState(pageCount = { ImageDecoder(onboardingPages, 6)() as Int })
    // Bound to this composition, so coroutines started by the button are cancelled when the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    // The pager takes weight 1, so it gets all the height left after the full-width button.
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        // Each page index is drawn by NavDestinationContent kind 7 from the same list.
        HorizontalPager(pagerState, Modifier.weight(1f)) { page -> NavDestinationContent(onboardingPages, 7)(this, page) }
        // The label and the action read the same pagerState, so the label follows the page shown.
        Button(PageAdvanceAction(pagerState, onboardingPages, vm, onFinished, scope), Modifier.fillMaxWidth()) {
            OnboardingButtonLabel(pagerState, onboardingPages)
        }
    }
}
