package app.place.ui;

import U.V0_2;

import Y.d1_2;

import com.google.common.util.concurrent.s_2;
import com.rallenex.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 draws the favourite icon. Any other value draws a button whose click action is remembered
 * across passes.
 */
public final class FavoriteButtonLambda implements Function2 {

    public final int kind;
    public final Y.d0_2 isFavorite;

    public FavoriteButtonLambda(Y.d0_2 isFavorite, int kind) {
        this.kind = kind;
        this.isFavorite = isFavorite;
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
                        d1_2 favoriteState = this.isFavorite;
                        // icon, description and tint all follow the same boolean from isFavorite.
                        // True picks t_2.F, remove_from_favorites and color w. False picks s_2.m,
                        // add_to_favorites and color s.
                        x0.e_2 icon = ((Boolean) favoriteState.getValue()).booleanValue()
                                ? com.google.common.util.concurrent.t_2.F()
                                : s_2.m();
                        String description = s_2.z(((Boolean) favoriteState.getValue()).booleanValue()
                                ? R.string.remove_from_favorites
                                : R.string.add_to_favorites, composer);
                        long tint;
                        // Each branch calls composer.Q with its own constant and then
                        // composer.p(false) exactly once. Keep that pairing if either branch
                        // changes.
                        if ((Boolean) favoriteState.getValue()) {
                            composer.Q(-227766952);
                            tint = ((U.Z_2) composer.k(U.b0_2.a)).w;
                            composer.p(false);
                        } else {
                            composer.Q(-227764861);
                            tint = ((U.Z_2) composer.k(U.b0_2.a)).s;
                            composer.p(false);
                        }
                        U.F0.a(icon, description, null, tint, composer, 0, 4);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Y.q_2 composer = (Y.q_2) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        composer.Q(-184043091);
                        // Reuse the remembered click action, creating it on first composition
                        Object remembered = composer.G();
                        // The action is built only when the stored slot equals Y.m_2.a. Later
                        // passes keep the first FilterToggleAction, along with the isFavorite it
                        // captured on that first pass.
                        if (remembered == Y.m_2.a) {
                            remembered = new FilterToggleAction(this.isFavorite, 4);
                            composer.a0(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.p(false);
                        // Uses 805306374, where OnboardingButtonLambda case 1 uses 805306368, a
                        // difference of 6.
                        V0_2.h(onClick, null, false, null, null, null, null, null, null, ScreenLambdas.SearchBarLeading,
                                composer, 805306374);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
