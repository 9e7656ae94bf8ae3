/*
 * Calls the foundation LazyColumn from code that holds a Composer and marks defaulted parameters
 * in a bit mask. Every null object argument is replaced by LazyColumn's usual default. The two
 * booleans are instead chosen from the mask bits, because a boolean can't be null.
 */
@file:JvmName("LazyDslKt")

package ui

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Adapts androidx.compose.foundation.lazy.LazyColumn for compiled-form Kotlin callers, which hold the
// Composer and pass placeholders (null, false) for the parameters whose $default bit is set.
@Suppress("UNCHECKED_CAST")
fun LazyColumn(
    modifier: Modifier?,
    state: LazyListState?,
    contentPadding: PaddingValues?,
    reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?,
    horizontalAlignment: Alignment.Horizontal?,
    flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean,
    content: Function1<*, *>,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    // Bit 8 of the mask forces reverseLayout to false, and bit 128 forces userScrollEnabled to
    // true. For example, a mask of 136 gives no reverse and scrolling on, whatever booleans were
    // passed. A missing arrangement follows the reverse flag, Bottom when reversed and Top
    // otherwise. A composable lambda with no parameters takes a Composer and changed flags when
    // invoked, so the cast lets it run inside the caller's composition.
    val call: @Composable () -> Unit = {
        val reverse = default and 8 == 0 && reverseLayout
        androidx.compose.foundation.lazy.LazyColumn(
            modifier = modifier ?: Modifier,
            state = state ?: rememberLazyListState(),
            contentPadding = contentPadding ?: PaddingValues(0.dp),
            reverseLayout = reverse,
            verticalArrangement = verticalArrangement ?: if (reverse) Arrangement.Bottom else Arrangement.Top,
            horizontalAlignment = horizontalAlignment ?: Alignment.Start,
            flingBehavior = flingBehavior ?: ScrollableDefaults.flingBehavior(),
            userScrollEnabled = default and 128 != 0 || userScrollEnabled,
            content = content as LazyListScope.() -> Unit,
        )
    }
    (call as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
