package app.place.ui

import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import com.rallenex.app.R

class PhotoButtonLambda(private val arg: MutableState<Any?>, private val kind: Int) {
    @Composable
    operator fun invoke() {
        // For kind 0, arg.value must be a List. Other kinds only hand arg to the click action.
        when (kind) {

            // label inside photo button: shows the add-photos text, with the photo count
            // in parentheses when there are photos.
            0 -> {
                val addPhotosLabel = stringResource(R.string.add_photos)
                val photoCount = (arg.value as List<*>).size
                // With three photos the label reads "<add_photos text> (3)". With an empty list it
                // shows the plain text.
                Text(
                    text =if ((arg.value as List<*>).isNotEmpty()) "$addPhotosLabel ($photoCount)" else addPhotosLabel,
                )
            }

            // top bar action: icon button whose click goes to the handler built on the
            // tracked state.
            else -> {

                val clickAction: () -> Unit = FilterToggleAction(arg, 11)
                IconButton(
                    clickAction,
                ) {
                    ComposableLambdaHolder.filterIcon.invoke(currentComposer, 0)
                }
            }
        }
    }
}
