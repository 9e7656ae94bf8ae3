/*
 * Holds two static wrappers for Java code that holds a Composer and must call composable helpers.
 * Each wrapper passes the Composer through and fills in the other arguments itself.
 */
package support;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapts androidx.compose.foundation's rememberScrollState(), and
 * androidx.activity.compose's rememberLauncherForActivityResult, for compiled-form callers.
 */
public final class MixedUtils {
    private MixedUtils() {
    }

    public static ScrollState rememberScrollState(Composer composer) {
        // The initial offset and the default mask together give a state that starts at position 0.
        // That state is remembered in the caller's group across recompositions.
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static <I, O> ManagedActivityResultLauncher<I, O> rememberLauncher(ActivityResultContract<I, O> contract,
            Function1 onResult, Composer composer, int changed) {
        // The caller's changed flags go through unchanged, unlike the other wrappers here, which
        // pass 0.
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, changed);
    }
}
