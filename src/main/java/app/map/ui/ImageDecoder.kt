/*
 * Wraps one captured value as a zero-argument function whose result depends on kind: a marker
 * state at a position, a launch of the image-only media picker, or a list's size.
 */
package app.map.ui

import com.google.android.gms.maps.model.LatLng
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.activity.result.ActivityResultLauncher
import com.google.maps.android.compose.MarkerState
import androidx.activity.result.PickVisualMediaRequest

// Several parameterless function bodies in one class; [kind] selects the body.
class ImageDecoder(source: Any?, kind: Int) : Function0<Any?> {
    @JvmField
    val kind: Int = kind

    @JvmField
    val source: Any? = source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            4 -> MarkerState(source as LatLng)
            5 -> {
                // Only starts the picker and yields Unit; the chosen image reaches whatever
                // callback the launcher was registered with.
                val request = PickVisualMediaRequest(ImageOnly)
                (source as ActivityResultLauncher<PickVisualMediaRequest>).launch(request)
                Unit
            }
            6 -> (source as List<*>).size
            else -> throw IllegalArgumentException("ImageDecoder has no kind $kind")
        }
    }
}
