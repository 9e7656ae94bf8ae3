package modifier;

import androidx.compose.ui.Modifier;

/** Adapts androidx.compose.ui.Modifier's companion, the empty modifier. */
public final class EmptyModifier {
    public static final Modifier INSTANCE = Modifier.Companion;

    private EmptyModifier() {
    }
}
