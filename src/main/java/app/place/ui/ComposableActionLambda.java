/*
 * Holds the arguments for PlaceDetailScreen as a Function2 so the runtime can replay that call
 * later with its own composer. The place id, back callback, view model and changed flags are all
 * fixed at construction, and the changed argument given to invoke is never read.
 */
package app.place.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.helpers.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableActionLambda implements Function2 {

    public final int kind;
    public final String placeId;
    public final Function0 onBack;
    public final PlaceDetailViewModel viewModel;
    /**
     * Captured once and reused on every invoke, so repeated invocations hand PlaceDetailScreen the
     * same base flags.
     */
    public final int changedFlags;

    public ComposableActionLambda(String placeId, Function0 onBack, PlaceDetailViewModel viewModel, int changedFlags,
            int kind) {
        this.kind = kind;
        this.placeId = placeId;
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // The 0 branch and the default branch make the same call with the same arguments, so kind
        // does not change what is drawn.
        switch (kind) {
            case 0:
                {
                    // Forces bit 0 on before updateChangedFlags. For example, changedFlags 2 becomes 3.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    String placeId = this.placeId;
                    PlaceDetailViewModel viewModel = this.viewModel;
                    ComposeHelpers.PlaceDetailScreen(placeId, this.onBack, viewModel, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Same bit-0 forcing as case 0, for example changedFlags 6 becomes 7.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ComposeHelpers.PlaceDetailScreen(this.placeId, this.onBack, this.viewModel, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
