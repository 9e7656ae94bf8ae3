package app.place.ui;

import android.content.Context;

import com.rallenex.app.domain.model.Place;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Builds the place screen from three child lambdas, each wrapped by g0.f_2.b under its own fixed
 * int constant.
 */
public final class PlaceScreenLambda implements Function2 {

    public final Place place;
    public final Function0 onBack;
    public final Context context;
    public final PlaceDetailViewModel viewModel;
    public final Y.d0_2 state;
    public final Y.d0_2 favoriteState;

    public PlaceScreenLambda(Place place, Function0 onBack, Context context, PlaceDetailViewModel viewModel,
            Y.d0_2 state, Y.d0_2 favoriteState) {
        this.place = place;
        this.onBack = onBack;
        this.context = context;
        this.viewModel = viewModel;
        this.state = state;
        this.favoriteState = favoriteState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Y.q_2 composer = (Y.q_2) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            Place place = this.place;
            // place feeds both the title and the main content. onBack reaches only the back
            // button, through OnboardingButtonLambda kind 0.
            g0.a_2 titleContent = g0.f_2.b(662774847, new PlaceDetailsLambda(place, 0), composer);
            Function0 onBack = this.onBack;
            g0.a_2 backContent = g0.f_2.b(752835137, new OnboardingButtonLambda(onBack, 0), composer);
            PlaceDetailViewModel viewModel = this.viewModel;
            Y.d0_2 state = this.state;
            Y.d0_2 favoriteState = this.favoriteState;
            Context context = this.context;
            // The second argument is left null. titleContent, backContent and the content lambda
            // fill the first, third and fourth positions.
            U.r.b(titleContent, null, backContent,
                    g0.f_2.b(-1177458454, new PlaceDetailContent(context, place, viewModel, state, favoriteState),
                            composer),
                    0.0F, null, null, composer, 3462);
        }
        return Unit.INSTANCE;
    }
}
