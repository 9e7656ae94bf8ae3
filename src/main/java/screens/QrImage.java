/*
 * Keeps the bitmap from construction and, each time it is invoked as composable content, draws it
 * through QrCodeContent with change mask 0, ignoring the mask it receives.
 */
package screens;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;

import app.place.ui.QrCodeContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The QR dialog's text slot: app.place.ui.QrCodeContent(bitmap) as composable content. */
public final class QrImage implements Function2<Composer, Integer, Unit> {
    private final Bitmap bitmap;

    public QrImage(Bitmap bitmap, int kind) {
        this.bitmap = bitmap;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        QrCodeContentKt.QrCodeContent(bitmap, composer, 0);
        return Unit.INSTANCE;
    }
}
