package app.place.ui

import U.V0_2
import U.v3_2
import androidx.compose.runtime.Composable
import com.rallenex.app.R

class PhotoButtonLambda(private val arg: Y.d0_2<*>, private val kind: Int) {
    @Composable
    operator fun invoke() {
        // For kind 0, arg.value must be a List. Other kinds only hand arg to the click action.
        when (kind) {

            // label inside photo button: shows the add-photos text, with the photo count
            // in parentheses when there are photos.
            0 -> {
                val addPhotosLabel = com.google.common.util.concurrent.s_2.z(R.string.add_photos)
                val photoCount = (arg.value as List<*>).size
                // With three photos the label reads "<add_photos text> (3)". With an empty list it
                // shows the plain text.
                v3_2.b(
                    text =if ((arg.value as List<*>).isNotEmpty()) "$addPhotosLabel ($photoCount)" else addPhotosLabel,
                )
            }

            // top bar action: icon button whose click goes to the handler built on the
            // tracked state.
            else -> {

                val clickAction: kotlin.jvm.functions.Function0<Unit> = FilterToggleAction(arg, 11)
                V0_2.e(
                    clickAction,
                    null,
                    false,
                    null,
                    null,
                    TopBarLambdas.ActionIcon,
                )
            }
        }
    }
}
