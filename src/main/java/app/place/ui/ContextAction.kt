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
        val ctx = context
        when (mode) {
            0 -> {
                val s = if ("https://cityguide.example/privacy".startsWith("http", false)) {
                    "https://cityguide.example/privacy"
                } else {
                    "https://" + "https://cityguide.example/privacy"
                }
                ctx.startActivity(Intent("android.intent.action.VIEW", Uri.parse(s)))
                return Unit
            }
            1 -> {
                val s = if ("https://cityguide.example/terms".startsWith("http", false)) {
                    "https://cityguide.example/terms"
                } else {
                    "https://" + "https://cityguide.example/terms"
                }
                ctx.startActivity(Intent("android.intent.action.VIEW", Uri.parse(s)))
                return Unit
            }
        }
        return null
    }
}
