/*
 * One static call hands the caller's Composer and modifier to materializeModifier and returns the
 * modifier it produces for the current composition.
 */
package modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Adapts androidx.compose.ui.materializeModifier (published for inlined layouts) for compiled-form callers. */
public final class Materializer {
    private Materializer() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
