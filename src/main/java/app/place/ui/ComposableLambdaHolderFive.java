package app.place.ui;

/**
 * Six entries from ScreenComposables, each built once with its own fixed int constant when the
 * class first loads.
 */
public abstract class ComposableLambdaHolderFive {

    public static final g0.a_2 composableFourteen;
    public static final g0.a_2 composableFifteen;
    public static final g0.a_2 composableSixteen;
    public static final g0.a_2 composableSeventeen;
    public static final g0.a_2 composableEighteen;
    public static final g0.a_2 composableNineteen;

    static {
        // Each field is final, so every one must be assigned exactly once in this block. Keep each
        // constant with its content when reordering.
        ScreenComposables fourteenContent = ScreenComposables.composableFourteen;
        composableFourteen = new g0.a_2(-1366723092, fourteenContent, false);
        ScreenComposables fifteenContent = ScreenComposables.composableFifteen;
        composableFifteen = new g0.a_2(1605307077, fifteenContent, false);
        ScreenComposables sixteenContent = ScreenComposables.composableSixteen;
        composableSixteen = new g0.a_2(505650926, sixteenContent, false);
        ScreenComposables seventeenContent = ScreenComposables.composableSeventeen;
        composableSeventeen = new g0.a_2(500764899, seventeenContent, false);
        ScreenComposables eighteenContent = ScreenComposables.composableEighteen;
        composableEighteen = new g0.a_2(171899418, eighteenContent, false);
        ScreenComposables nineteenContent = ScreenComposables.composableNineteen;
        composableNineteen = new g0.a_2(-1641893285, nineteenContent, false);
    }
}
