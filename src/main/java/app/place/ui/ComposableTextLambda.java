/*
 * Draws one Text element, with kind choosing the text: kind 0 draws a run of euro signs, and every
 * other kind draws a string resource looked up by id. Each branch first tests the low two bits of
 * changed together with composer.getSkipping(). When both say nothing needs redrawing, it calls
 * skipToGroupEnd instead of drawing.
 */
package app.place.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import material.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableTextLambda implements Function2 {

    /**
     * 0 selects the euro branch. 1 and every other value take the same stringResource path, so only 0
     * behaves differently.
     */
    public final int kind;
    /**
     * A repeat count when kind is 0 and a string resource id otherwise. For example, text 3 with
     * kind 0 draws three euro signs, and a negative count makes String.repeat throw
     * IllegalArgumentException.
     */
    public final int text;

    public ComposableTextLambda(int text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Skip when the composer reports nothing changed
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Only here is the int text a repeat count for the euro sign. The other
                        // branches pass it with the composer to stringResource instead.
                        TextKt.Text("\u20ac".repeat(text), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    // Skips only when changed & 3 equals 2. For example, changed 6 gives 2 and can
                    // skip if the composer is skipping, while changed 7 gives 3 and always draws.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        TextKt.Text(StringResources_androidKt.stringResource(text, composer, 0), null, 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            // Same code as case 1, so kind 2 or any negative kind also draws the string resource.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        TextKt.Text(StringResources_androidKt.stringResource(text, composer, 0), null, 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
