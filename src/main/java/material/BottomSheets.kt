/*
 * Runs material3's sheet-state remember and modal bottom sheet in the caller's Composer: each is
 * wrapped in a @Composable lambda, which is then invoked as a function of Composer and change mask
 * with a mask of 0. rememberSheetState yields the SheetState that modalBottomSheet then receives.
 * Both ignore the masks they are handed, and skipPartiallyExpanded is used whatever the default
 * mask says.
 */
package material

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// Adapts androidx.compose.material3.rememberModalBottomSheetState and ModalBottomSheet for
// compiled-form Kotlin callers, which pass the dismiss action, modifier, state and content and leave
// every other parameter at its material3 default.
@OptIn(ExperimentalMaterial3Api::class)
object BottomSheets {
    @JvmStatic
    fun rememberSheetState(changed: Int, defaults: Int, composer: Composer, skipPartiallyExpanded: Boolean): SheetState {
        // lateinit works because the lambda below runs synchronously, so state is assigned before
        // the return reads it.
        lateinit var state: SheetState
        val remember: @Composable () -> Unit = { state = rememberModalBottomSheetState(skipPartiallyExpanded) }
        @Suppress("UNCHECKED_CAST")
        (remember as (Composer, Int) -> Unit)(composer, 0)
        return state
    }

    @JvmStatic
    fun modalBottomSheet(
        onDismissRequest: Function0<*>, modifier: Modifier?, sheetState: SheetState, sheetMaxWidth: Float, shape: Shape?,
        containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        contentWindowInsets: Any?, properties: Any?, content: Any, composer: Composer, changed: Int, changed1: Int,
    ) {
        // The untyped content is cast to ComposableLambda and invoked with the sheet's ColumnScope
        // receiver, so anything else fails with ClassCastException when the sheet composes; a null
        // modifier becomes the empty Modifier.
        val sheet: @Composable () -> Unit = {
            ModalBottomSheet(
                onDismissRequest = { onDismissRequest() },
                modifier = modifier ?: Modifier,
                sheetState = sheetState,
                content = { (content as ComposableLambda).invoke(this, currentComposer, 0) },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (sheet as (Composer, Int) -> Unit)(composer, 0)
    }
}
