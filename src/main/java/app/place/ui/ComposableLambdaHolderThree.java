package app.place.ui;

/**
 * Holds only offlineBannerStyled, created once when the class initializes.
 */
public abstract class ComposableLambdaHolderThree {

    public static final g0.a_2 offlineBannerStyled;

    static {
        ScreenLambda offlineBannerStyledContent = ScreenLambda.OfflineBannerStyled;
        offlineBannerStyled = new g0.a_2(74836406, offlineBannerStyledContent, false);
    }
}
