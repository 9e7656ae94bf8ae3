/*
 * Returns the context's cache directory after making sure it exists, for mode 2 and for every
 * other mode alike.
 */
package app.place.ui

// ContextAction.invoke branches that are coil internals (mode 2 and the else branch: the image cache directory), moved here unchanged out of app/place/ui/ContextAction.kt.

import android.graphics.Bitmap
import imaging.BitmapDefaults
import java.io.File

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
                // The else branch repeats mode 2 step for step, so every mode yields the same
                // directory and the same exception when cacheDir is null.
                val config: Bitmap.Config = BitmapDefaults.defaultConfig
                val cacheDir: File = ctx.cacheDir ?: throw IllegalStateException("cacheDir == null")
                cacheDir.mkdirs()
                return cacheDir
            }
