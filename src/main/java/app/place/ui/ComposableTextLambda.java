package app.place.ui;

import U.v3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableTextLambda implements Function2 {

    /**
     * 0 selects the euro branch. 1 and every other value take the same s_2.z path, so only 0
     * behaves differently.
     */
    public final int kind;
    public final int text;

    /**
     * Arguments arrive as text then kind, the reverse of the field order. Callers must keep that
     * order.
     */
    public ComposableTextLambda(int text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (kind) {
            case 0:
                {
                    Y.q_2 composer = (Y.q_2) composerArg;
                    // Skip when the composer reports nothing changed
                    if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        // Only here is the int text passed with the euro sign to D6.j_2.f0. The
                        // other branches pass it with the composer to s_2.z instead.
                        v3_2.b(D6.j_2.f0(text, "\u20ac"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Y.q_2 composer = (Y.q_2) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        v3_2.b(com.google.common.util.concurrent.s_2.z(text, composer), null, 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            // Same body as case 1, so any kind outside 0 and 1 renders like 1.
            default:
                {
                    Y.q_2 composer = (Y.q_2) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        v3_2.b(com.google.common.util.concurrent.s_2.z(text, composer), null, 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
