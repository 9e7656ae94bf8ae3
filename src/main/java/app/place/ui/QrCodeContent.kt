/*
 * Draws a QR code bitmap that the caller has already built, in the middle of the space it is
 * given. The bitmap is wrapped for Compose and shown at a fixed size with a localized description.
 */
package app.place.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rallenex.app.R

// QR code bitmap, centered
@Composable
fun QrCodeContent(bitmap: Bitmap) {
    // Filling the parent and centering keeps the fixed 240dp image in the middle, whatever size
    // the parent has.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // ContentScale.Fit keeps the bitmap's aspect ratio and shows all of it within 240dp, so no
        // edge of the code is cropped.
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = stringResource(R.string.qr_code),
            modifier = Modifier.size(240.dp),
            contentScale = ContentScale.Fit
        )
    }
}
