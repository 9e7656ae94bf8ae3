/*
 * Holds material3's typography composition local in a constant fetched once at class load, so
 * callers can provide or read Typography through it.
 */
package material;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Adapts androidx.compose.material3.LocalTypography (read by MaterialTheme.typography). */
public final class TypographyLocals {
    public static final ProvidableCompositionLocal<Typography> LOCAL_TYPOGRAPHY = TypographyKt.getLocalTypography();

    private TypographyLocals() {
    }
}
