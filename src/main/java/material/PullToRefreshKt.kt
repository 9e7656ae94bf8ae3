/*
 * Wraps material3's PullToRefreshBox in a @Composable lambda and runs it in the caller's Composer
 * with a change mask of 0, so the caller's mask is ignored. Inside the lambda, null arguments are
 * resolved first. The box then composes its indicator and content slots with its BoxScope
 * receiver.
 */
@file:JvmName("PullToRefreshKt")

package material

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Adapts androidx.compose.material3.pulltorefresh.PullToRefreshBox for compiled-form Kotlin callers,
// which hold the Composer; null arguments take the defaults, the content is a composable lambda object.
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
fun PullToRefreshBox(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier?,
    state: PullToRefreshState?,
    contentAlignment: Alignment?,
    indicator: ComposableLambda?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    // When no state is given, one is remembered inside this lambda. That same instance goes to
    // both the box and the default indicator, so the two track one pull.
    val call: @Composable () -> Unit = {
        val refreshState = state ?: rememberPullToRefreshState()
        androidx.compose.material3.pulltorefresh.PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            modifier = modifier ?: Modifier,
            state = refreshState,
            contentAlignment = contentAlignment ?: Alignment.TopStart,
            indicator = {
                if (indicator != null) {
                    // A caller-supplied indicator gets the BoxScope receiver as its first
                    // argument.
                    indicator.invoke(this, currentComposer, 0)
                } else {
                    // The default indicator is placed top centre in the box through
                    // BoxScope.align.
                    PullToRefreshDefaults.Indicator(refreshState, isRefreshing, Modifier.align(Alignment.TopCenter))
                }
            },
            content = { content.invoke(this, currentComposer, 0) },
        )
    }
    (call as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
