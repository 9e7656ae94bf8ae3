package app.place.ui;

/**
 * Holds one g0.a_2 per content entry, all created once in the static initializer below on first
 * use of the class. Each int constant stays paired with the content beside it. Change or move them
 * only together.
 */
public abstract class ComposableLambdaHolder {

    public static final g0.a_2 mapIcon;
    public static final g0.a_2 composableOne;
    public static final g0.a_2 offlineBanner;
    public static final g0.a_2 composableTwo;
    public static final g0.a_2 searchHint;
    public static final g0.a_2 topBarIcon;
    public static final g0.a_2 composableThree;
    public static final g0.a_2 composableFour;
    public static final g0.a_2 composableFive;
    public static final g0.a_2 composableSix;
    public static final g0.a_2 composableSeven;
    public static final g0.a_2 composableEight;
    public static final g0.a_2 composableNine;
    public static final g0.a_2 composableTen;

    static {
        // Every entry passes false as the third argument. Each final field must be assigned
        // exactly once here, so adding an entry means declaring a field and assigning it in this
        // block.
        ScreenLambda mapIconContent = ScreenLambda.MapIcon;
        mapIcon = new g0.a_2(-560432557, mapIconContent, false);
        ScreenComposables oneContent = ScreenComposables.composableOne;
        composableOne = new g0.a_2(-1167887177, oneContent, false);
        ScreenLambda offlineBannerContent = ScreenLambda.OfflineBanner;
        offlineBanner = new g0.a_2(-1540621651, offlineBannerContent, false);
        ScreenComposables twoContent = ScreenComposables.composableTwo;
        composableTwo = new g0.a_2(138441362, twoContent, false);
        ScreenLambda searchHintContent = ScreenLambda.SearchHint;
        searchHint = new g0.a_2(-1997371225, searchHintContent, false);
        ScreenLambda topBarIconContent = ScreenLambda.TopBarIcon;
        topBarIcon = new g0.a_2(1112520902, topBarIconContent, false);
        ScreenComposables threeContent = ScreenComposables.composableThree;
        composableThree = new g0.a_2(1421675487, threeContent, false);
        ScreenComposables fourContent = ScreenComposables.composableFour;
        composableFour = new g0.a_2(1367668080, fourContent, false);
        ScreenComposables fiveContent = ScreenComposables.composableFive;
        composableFive = new g0.a_2(-1559706231, fiveContent, false);
        ScreenComposables sixContent = ScreenComposables.composableSix;
        composableSix = new g0.a_2(529618698, sixContent, false);
        ScreenComposables sevenContent = ScreenComposables.composableSeven;
        composableSeven = new g0.a_2(-1676023669, sevenContent, false);
        ScreenComposables eightContent = ScreenComposables.composableEight;
        composableEight = new g0.a_2(413301260, eightContent, false);
        ScreenComposables nineContent = ScreenComposables.composableNine;
        composableNine = new g0.a_2(-1792341107, nineContent, false);
        ScreenComposables tenContent = ScreenComposables.composableTen;
        composableTen = new g0.a_2(296983822, tenContent, false);
    }
}
