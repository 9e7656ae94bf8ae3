package app.place.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds only offlineBannerStyled, created once when the class initializes.
 */
public abstract class ComposableLambdaHolderThree {

    public static final ComposableLambda offlineBannerStyled;

    static {
        ScreenLambda offlineBannerStyledContent = ScreenLambda.offlineBanner2;
        offlineBannerStyled = ComposableLambdaKt.composableLambdaInstance(74836406, false, offlineBannerStyledContent);
    }
}
