/*
 * Wraps block as a remembered, tracked composable lambda identified to the runtime by key, always
 * passing 0 as the changed flags.
 */
package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Adapts androidx.compose.runtime.internal.rememberComposableLambda (tracked) for compiled-form callers. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
