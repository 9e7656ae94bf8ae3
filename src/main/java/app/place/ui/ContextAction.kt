package app.place.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import imaging.BitmapDefaults
import java.io.File
import strings.StringPrefixes

/**
 * mode picks the action. Modes 0 and 1 open a fixed page with ACTION_VIEW and return Unit. Any
 * other mode returns the cache directory, creating it when absent.
 */
class ContextAction(@JvmField val context: Context, @JvmField val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        val ctx = context
        when (mode) {
            0 -> {
                val s = if (StringPrefixes.startsWith("https://cityguide.example/privacy", "http", false)) {
                    "https://cityguide.example/privacy"
                } else {
                    "https://" + "https://cityguide.example/privacy"
                }
                ctx.startActivity(Intent("android.intent.action.VIEW", Uri.parse(s)))
                return Unit
            }
            1 -> {
                val s = if (StringPrefixes.startsWith("https://cityguide.example/terms", "http", false)) {
                    "https://cityguide.example/terms"
                } else {
                    "https://" + "https://cityguide.example/terms"
                }
                ctx.startActivity(Intent("android.intent.action.VIEW", Uri.parse(s)))
                return Unit
            }
            2 -> {
                val config: Bitmap.Config = BitmapDefaults.defaultConfig
                // A null cacheDir throws IllegalStateException rather than handing null back to
                // the caller.
                val cacheDir: File = ctx.cacheDir ?: throw IllegalStateException("cacheDir == null")
                // An existing directory is left as it is, so calling this repeatedly is harmless.
                cacheDir.mkdirs()
                return cacheDir
            }
            else -> {
                val config: Bitmap.Config = BitmapDefaults.defaultConfig
                val cacheDir: File = ctx.cacheDir ?: throw IllegalStateException("cacheDir == null")
                cacheDir.mkdirs()
                return cacheDir
            }
        }
    }
}
