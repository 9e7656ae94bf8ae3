/*
 * Exposes the shared RowScope plus a weight of 1 with fill on. Two children weighted this way in
 * one Row each take half of the width left after the unweighted children.
 */
package layouts;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;

/** Adapts androidx.compose.foundation.layout.RowScopeInstance (the scope of Row's inlined body) and its weight(1f). */
public final class RowScopeInstance {
    public static final RowScope INSTANCE = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;

    private RowScopeInstance() {
    }

    public static Modifier weighted(RowScope scope, Modifier modifier) {
        return scope.weight(modifier, 1f, true);
    }
}
