package app.place.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds one ComposableLambda per content entry, all created once in the static initializer below on first
 * use of the class. Each int constant stays paired with the content beside it. Change or move them
 * only together.
 */
public abstract class ComposableLambdaHolder {

    public static final ComposableLambda mapIcon;
    public static final ComposableLambda offlineBanner;
    public static final ComposableLambda searchHint;
    public static final ComposableLambda topBarIcon;

    static {
        // Every entry passes false as the tracked argument. Each final field must be assigned
        // exactly once here, so adding an entry means declaring a field and assigning it in this
        // block.
        ScreenLambda mapIconContent = ScreenLambda.mapIcon;
        mapIcon = ComposableLambdaKt.composableLambdaInstance(-560432557, false, mapIconContent);
        ScreenLambda offlineBannerContent = ScreenLambda.offlineBanner;
        offlineBanner = ComposableLambdaKt.composableLambdaInstance(-1540621651, false, offlineBannerContent);
        ScreenLambda searchHintContent = ScreenLambda.searchHint;
        searchHint = ComposableLambdaKt.composableLambdaInstance(-1997371225, false, searchHintContent);
        ScreenLambda topBarIconContent = ScreenLambda.leadingIcon;
        topBarIcon = ComposableLambdaKt.composableLambdaInstance(1112520902, false, topBarIconContent);
    }
}
