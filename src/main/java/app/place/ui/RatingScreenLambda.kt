/*
 * Builds one of two parts of a rating form, chosen by kind: 0 gives the submit button, and any
 * other value gives the form column with the rating bar, comment field and photo button. The
 * rating, comment and photo states are shared between the two parts. The column writes the rating
 * and comment into those states, and the submit button hands the same three state objects to the
 * callback.
 */
package app.place.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.map.ui.ImageDecoder
import app.map.ui.MapCallbacks
import app.components.RatingBar
import com.rallenex.app.R

/**
 * What arg holds depends on kind: the three-argument submit callback for kind 0, and the photo
 * picker launcher otherwise. Pairing the wrong value with a kind fails with a ClassCastException
 * during composition.
 */
class RatingScreenLambda(
    private val arg: Any,
    private val ratingState: MutableIntState,
    private val commentState: MutableState<Any?>,
    private val photosState: MutableState<Any?>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // button whose click hands the rating, comment and photo states to the
            // callback.
            0 -> {
                // Only the Function3 interface is checked here, not its argument types, so a
                // callback with the wrong parameter types passes this cast.
                val onSubmit = arg as Function3<*, *, *, *>
                Button(
                    onClick = SaveStateLambda(onSubmit, ratingState, commentState, photosState) as () -> Unit,
                    content = { ScreenLambdas.submitText.invoke(this, currentComposer, 0) },
                )
            }

            // form column: rating label and input, comment field and the add-photos
            // button.
            else -> {
                // Items are stacked with 12 dp between them and aligned to the start edge.
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(stringResource(R.string.your_rating))
                    // The rating bar shows the value held in ratingState, and setRating writes changes
                    // back to it.
                    val rating = ratingState.intValue
                    val setRating = MapCallbacks(
                        ratingState,
                        11
                    )
                    RatingBar(rating, size = 32, onRatingChange = setRating)
                    // commentState must hold a String, because the cast below fails at composition
                    // on null or any other type.
                    val comment = commentState.value
                    val setComment: (String) -> Unit =
                        FilterValueAction(commentState, 1)
                    OutlinedTextField(
                        value = comment as String, onValueChange = setComment,
                        modifier = Modifier.fillMaxWidth(),
                        label = { ScreenLambdas.yourCommentText.invoke(currentComposer, 0) }, minLines = 3 )

                    // Because of erasure, only the launcher class is checked here, not its request
                    // or result types.
                    val launcher = arg as ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>
                    val onClick = ImageDecoder(launcher, 5) as () -> Unit
                    TextButton(onClick = onClick) {
                        // The button label reads photosState, so its photo count follows that list.
                        PhotoButtonLambda(photosState, 0)()
                    }
                }

            }
        }
    }
}
