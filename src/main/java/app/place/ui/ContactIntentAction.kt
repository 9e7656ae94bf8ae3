package app.place.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Kind 0 opens the dialer for a phone number; any other kind opens a web address. */
class ContactIntentAction(
    val context: Context,
    val value: String,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // ACTION_DIAL only fills in the dialer and needs no call permission.
            0 -> context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$value")))
            else -> {
                val url = if (!value.startsWith("http")) "https://$value" else value
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }
}
