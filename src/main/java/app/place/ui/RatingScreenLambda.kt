package app.place.ui

import U.V0_2
import U.X1_2
import U.v3_2
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.map.ui.ImageDecoder
import app.map.ui.MapCallbacks
import app.components.RatingBar
import com.rallenex.app.R

class RatingScreenLambda(
    private val arg: Any,
    private val state: Y.i0_2,
    private val ratingState: Y.d0_2<String>,
    private val textState: Y.d0_2<List<*>>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // The type of arg depends on kind: kind 0 casts it to a three-argument function, any other
        // kind to a launcher. A mismatched arg throws ClassCastException.
        when (kind) {
            // button whose click hands the rating, comment and photo states to the
            // callback.
            0 -> {
                val uriState = arg as kotlin.jvm.functions.Function3<*,*,*>
                V0_2.b(
                    onClick = SaveStateLambda(uriState, state, ratingState, textState),
                    content = ScreenLambdas.ConfirmButtonContent,
                )
            }

            // form column: rating label and input, comment field and the add-photos
            // button.
            else -> {
                Column(
                    verticalArrangement = E.k_2.g(12),
                    horizontalAlignment = k0.b_2.l,
                ) {
                    v3_2.b(com.google.common.util.concurrent.s_2.z(R.string.your_rating))
                    // The rating bar shows the value held in state, and setRating writes changes
                    // back to it.
                    val ratingRefState = state.f()
                    val setRating: kotlin.jvm.functions.Function1<kotlin.Double, Unit> = MapCallbacks(
                        state,
                        11
                    )
                    RatingBar(ratingRefState, size = 32, onRatingChange = setRating)
                    val commentState = ratingState.value
                    val setComment: kotlin.jvm.functions.Function1<kotlin.String, Unit> =
                        FilterValueAction(ratingState, 1)
                    X1_2.a(
                        value = commentState, onValueChange = setComment,
                        modifier = androidx.compose.foundation.layout.c_2.b(k0.l.a, 1.0f),
                        label = ScreenLambdas.YourCommentContent, minLines = 3 )

                    // This cast differs from the one in kind 0, so one arg cannot serve both
                    // branches.
                    val launcher = arg as f.f_2
                    val onClick: kotlin.jvm.functions.Function0<Unit> = ImageDecoder(launcher, 5)
                    V0_2.g(onClick = onClick) {
                        // The button label reads textState, so its photo count follows that list.
                        PhotoButtonLambda(textState, 0)()
                    }
                }

            }
        }
    }
}
