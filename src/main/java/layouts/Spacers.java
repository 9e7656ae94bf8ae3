/*
 * Places an empty Spacer sized only by its modifier, taking the composer first and passing 0 as
 * the changed flags.
 */
package layouts;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Adapts androidx.compose.foundation.layout.Spacer(Modifier) for compiled-form callers (composer first). */
public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
