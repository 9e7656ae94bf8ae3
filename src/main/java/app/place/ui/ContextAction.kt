package app.place.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * mode picks the action. Modes 0 and 1 open a fixed page with ACTION_VIEW and return Unit. Any
 * other mode does nothing and returns null.
 */
class ContextAction(@JvmField val context: Context, @JvmField val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://cityguide.example/privacy")))
                return Unit
            }
            1 -> {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://cityguide.example/terms")))
                return Unit
            }
        }
        return null
    }
}
