/*
 * Defers one checkStatusItem call: the label, value and changed flags fixed at construction are
 * replayed with the composer passed to invoke. The changed argument of invoke is never read.
 */
package app.place.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.helpers.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableFlagLambda implements Function2 {

    public final int kind;
    public final String label;
    /**
     * Boxed Boolean passed to checkStatusItem unchanged, without unboxing here.
     */
    public final Boolean value;
    public final int changedFlags;

    public ComposableFlagLambda(String label, Boolean value, int changedFlags, int kind) {
        this.kind = kind;
        this.label = label;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // Both branches are identical, so any kind value gives the same checkStatusItem call.
        switch (kind) {
            case 0:
                {
                    // Bit 0 is set before updateChangedFlags. For example, changedFlags 0 becomes 1.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ComposeHelpers.checkStatusItem(label, value, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Same forcing as case 0, for example changedFlags 2 becomes 3.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ComposeHelpers.checkStatusItem(label, value, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
