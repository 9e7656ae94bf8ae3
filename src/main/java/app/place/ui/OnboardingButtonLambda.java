package app.place.ui;

import U.V0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * kind picks the button: 0 uses BackButtonLambda through V0_2.e, 1 uses OfflineBannerAction
 * through V0_2.h, 2 calls U.B0_2.a, and any other value uses backArrow through V0_2.e. All forms
 * share the same onClick.
 */
public final class OnboardingButtonLambda implements Function2 {

    public final int kind;
    public final Function0 onClick;

    public OnboardingButtonLambda(Function0 onClick, int kind) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (kind) {
            case 0:
                {
                    Y.q_2 composer = (Y.q_2) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        // Case 0 and default differ only in the content they pass:
                        // BackButtonLambda here, backArrow there. Both use 196608.
                        g0.a_2 backButton = ScreenLambdas.BackButtonLambda;
                        V0_2.e(onClick, null, false, null, null, backButton, composer, 196608);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Y.q_2 composer = (Y.q_2) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        g0.a_2 bannerAction = ScreenLambdas.OfflineBannerAction;
                        // This V0_2.h call takes 805306368. FavoriteButtonLambda passes 805306374
                        // to the same method.
                        V0_2.h(onClick, null, false, null, null, null, null, null, null, bannerAction, composer,
                                805306368);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Y.q_2 composer = (Y.q_2) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        g0.a_2 mapIcon = ComposableLambdaHolder.mapIcon;
                        U.B0_2.a(onClick, null, null, 0L, 0L, null, null, composer, 12582912);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Y.q_2 composer = (Y.q_2) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        // Reading this field runs the whole ComposableLambdaHolderTwo static
                        // initializer on first use.
                        g0.a_2 backArrow = ComposableLambdaHolderTwo.backArrow;
                        V0_2.e(onClick, null, false, null, null, backArrow, composer, 196608);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
