/*
 * Holds one static wrapper that resolves a string resource during composition. It passes 0 as the
 * changed flags, so the caller only needs the id and the Composer.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Adapts androidx.compose.ui.res.stringResource(int) for compiled-form callers that pass no changed flags. */
public final class StringsKt {
    private StringsKt() {
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
