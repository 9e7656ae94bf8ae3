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
    public static final ComposableLambda backArrow;
    public static final ComposableLambda filterIcon;
    public static final ComposableLambda filterOpenNow;
    public static final ComposableLambda deliveryChip;
    public static final ComposableLambda parkingChip;
    public static final ComposableLambda wifiChip;
    public static final ComposableLambda certificateChip;
    public static final ComposableLambda offlineBannerStyled;
    public static final ComposableLambda searchHintField;
    public static final ComposableLambda topBarNavIcon;
    public static final ComposableLambda historyIcon;

    static {
        // Every entry passes false as the tracked argument. Each final field must be assigned
        // exactly once here, so adding an entry means declaring a field and assigning it in this
        // block. Keep each int constant with its own content. Swapping two lines without their
        // constants changes which constant goes with which lambda.
        mapIcon = ComposableLambdaKt.composableLambdaInstance(-560432557, false, ScreenLambda.mapIcon);
        offlineBanner = ComposableLambdaKt.composableLambdaInstance(-1540621651, false, ScreenLambda.offlineBanner);
        searchHint = ComposableLambdaKt.composableLambdaInstance(-1997371225, false, ScreenLambda.searchHint);
        topBarIcon = ComposableLambdaKt.composableLambdaInstance(1112520902, false, ScreenLambda.leadingIcon);
        backArrow = ComposableLambdaKt.composableLambdaInstance(935430430, false, ScreenLambda.backIcon2);
        filterIcon = ComposableLambdaKt.composableLambdaInstance(878063277, false, ScreenLambda.filtersIcon);
        filterOpenNow = ComposableLambdaKt.composableLambdaInstance(908453242, false, ScreenLambda.openNowText);
        deliveryChip = ComposableLambdaKt.composableLambdaInstance(348422371, false, ScreenLambda.deliveryText);
        parkingChip = ComposableLambdaKt.composableLambdaInstance(-1827493950, false, ScreenLambda.parkingText);
        wifiChip = ComposableLambdaKt.composableLambdaInstance(291557025, false, ScreenLambda.wifiText);
        certificateChip = ComposableLambdaKt.composableLambdaInstance(-1884359296, false, ScreenLambda.certificateText);
        offlineBannerStyled = ComposableLambdaKt.composableLambdaInstance(74836406, false, ScreenLambda.offlineBanner2);
        searchHintField = ComposableLambdaKt.composableLambdaInstance(-115607883, false, ScreenLambda.searchHint2);
        topBarNavIcon = ComposableLambdaKt.composableLambdaInstance(120561940, false, ScreenLambda.leadingIcon2);
        historyIcon = ComposableLambdaKt.composableLambdaInstance(-1405100058, false, ScreenLambda.historyIcon);
    }
}
