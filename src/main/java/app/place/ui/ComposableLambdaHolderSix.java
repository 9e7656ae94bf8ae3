package app.place.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Three entries of ScreenLambda content, each built once on first use of
 * the class.
 */
public abstract class ComposableLambdaHolderSix {

    public static final ComposableLambda searchHintField;
    public static final ComposableLambda topBarNavIcon;
    public static final ComposableLambda historyIcon;

    static {
        ScreenLambda searchHintFieldContent = ScreenLambda.searchHint2;
        searchHintField = ComposableLambdaKt.composableLambdaInstance(-115607883, false, searchHintFieldContent);
        ScreenLambda topBarNavIconContent = ScreenLambda.leadingIcon2;
        topBarNavIcon = ComposableLambdaKt.composableLambdaInstance(120561940, false, topBarNavIconContent);
        ScreenLambda historyIconContent = ScreenLambda.historyIcon;
        historyIcon = ComposableLambdaKt.composableLambdaInstance(-1405100058, false, historyIconContent);
    }
}
