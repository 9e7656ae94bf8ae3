/*
 * Composes the place screen's top app bar. Unless the skip check passes, it wraps three child
 * lambdas in remembered composable lambdas and hands them to TopAppBar: a title showing the place
 * name (PlaceDetailsLambda kind 0), a back button (OnboardingButtonLambda kind 0) and an actions
 * row. The actions row forwards the captured context, place, view model, QR flag and favourite
 * state to PlaceDetailTopBarActions.
 */
package app.place.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import material.TopAppBarKt;

import com.rallenex.app.domain.model.Place;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Builds the place screen's top bar from three child lambdas, each remembered under its own fixed
 * int constant.
 */
public final class PlaceScreenLambda implements Function2 {

    public final Place place;
    public final Function0 onBack;
    public final Context context;
    public final PlaceDetailViewModel viewModel;
    public final MutableState showQr;
    public final State favoriteState;

    public PlaceScreenLambda(Place place, Function0 onBack, Context context, PlaceDetailViewModel viewModel,
            MutableState showQr, State favoriteState) {
        this.place = place;
        this.onBack = onBack;
        this.context = context;
        this.viewModel = viewModel;
        this.showQr = showQr;
        this.favoriteState = favoriteState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skips only when changed & 3 equals 2 and the composer reports skipping. For example,
        // changed 2 can skip, while changed 0 always rebuilds the bar.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Place place = this.place;
            // A new PlaceDetailsLambda is allocated on every pass that is not skipped. The
            // remembered lambda is keyed by the fixed constant, and the title and back-button
            // wrappers use different constants.
            ComposableLambda titleContent = ComposableLambdaKt.rememberComposableLambda(662774847, true, new PlaceDetailsLambda(place, 0), composer, 54);
            Function0 onBack = this.onBack;
            // The back button calls the same onBack this lambda captured.
            ComposableLambda backContent = ComposableLambdaKt.rememberComposableLambda(752835137, true, new OnboardingButtonLambda(onBack, 0), composer, 54);
            PlaceDetailViewModel viewModel = this.viewModel;
            MutableState showQr = this.showQr;
            State favoriteState = this.favoriteState;
            Context context = this.context;
            // The second argument is left null. titleContent, backContent and the actions lambda
            // fill the first, third and fourth positions.
            Function3<Object, Composer, Integer, Unit> actions = (rowScope, c, actionsChanged) -> {
                PlaceDetailScreenKt.PlaceDetailTopBarActions((androidx.compose.foundation.layout.RowScope) rowScope, context,
                        place, viewModel, showQr, favoriteState, c, 0);
                return Unit.INSTANCE;
            };
            // Passes 0.0F and two nulls after the actions lambda, with flags 3462 for the whole
            // call.
            TopAppBarKt.TopAppBar(titleContent, null, backContent,
                    ComposableLambdaKt.rememberComposableLambda(-1177458454, true, actions,
                            composer, 54),
                    0.0F, null, null, composer, 3462);
        }
        return Unit.INSTANCE;
    }
}
