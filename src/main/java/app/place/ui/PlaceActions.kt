/*
 * Click handler that starts an external activity for one place, picked by kind: 0 shares a text
 * with the place's name and a link built from its id, 1 starts navigation to its coordinates, and
 * any other kind opens the dialer with its phone number.
 */
package app.place.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.rallenex.app.R
import com.rallenex.app.domain.model.Place

internal class PlaceActions(private val context: Context, private val place: Place, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val shareText = context.getString(R.string.share_text, place.name, "https://placeguide.example/place/" + place.id)
                val intent = Intent(Intent.ACTION_SEND).apply { type = "text/plain"; putExtra(Intent.EXTRA_TEXT, shareText) }
                // The chooser lets the user pick the sharing app and shows the place name as its
                // title.
                context.startActivity(Intent.createChooser(intent, place.name))
            }
            1 -> {
                val uri = Uri.parse("google.navigation:q=${place.latitude},${place.longitude}")
                val intent = Intent(Intent.ACTION_VIEW, uri).setPackage("com.google.android.apps.maps")
                // Checks that some activity handles the intent tied to the Maps package first; if
                // none does, opens a web directions page for the same coordinates instead.
                if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
                else context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=${place.latitude},${place.longitude}")))
            }
            else -> {
                val phone = place.phone
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            }
        }
    }
}
