/*
 * Composable content that draws the stored label with TextKt.Text, leaving every styling argument
 * at its default.
 */
package components;

import androidx.compose.runtime.Composer;

import material.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable content showing one plain label: the text of ClickableLabel's chip. */
public final class LabelText implements Function2<Composer, Integer, Unit> {
    private final String label;

    public LabelText(String label, int kind) {
        this.label = label;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the earlier
        // text is kept by jumping to the group's end instead of drawing it again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
