package app.place.ui;

/**
 * Four entries mixing ScreenLambda and ScreenComposables content, each built once on first use of
 * the class.
 */
public abstract class ComposableLambdaHolderSix {

    public static final g0.a_2 searchHintField;
    public static final g0.a_2 topBarNavIcon;
    public static final g0.a_2 composableTwenty;
    public static final g0.a_2 historyIcon;

    static {
        ScreenLambda searchHintFieldContent = ScreenLambda.SearchHintField;
        searchHintField = new g0.a_2(-115607883, searchHintFieldContent, false);
        ScreenLambda topBarNavIconContent = ScreenLambda.TopBarNavIcon;
        topBarNavIcon = new g0.a_2(120561940, topBarNavIconContent, false);
        ScreenComposables twentyContent = ScreenComposables.composableTwenty;
        composableTwenty = new g0.a_2(-457475086, twentyContent, false);
        ScreenLambda historyIconContent = ScreenLambda.HistoryIcon;
        historyIcon = new g0.a_2(-1405100058, historyIconContent, false);
    }
}
