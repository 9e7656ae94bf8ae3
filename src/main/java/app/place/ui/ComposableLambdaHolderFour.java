package app.place.ui;

/**
 * Holds only composableThirteen, created once on first use of the class.
 */
public abstract class ComposableLambdaHolderFour {

    public static final g0.a_2 composableThirteen;

    static {
        ScreenComposables thirteenContent = ScreenComposables.composableThirteen;
        composableThirteen = new g0.a_2(-914733621, thirteenContent, false);
    }
}
