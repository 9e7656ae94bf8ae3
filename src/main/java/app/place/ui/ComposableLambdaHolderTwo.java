package app.place.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Second group of entries, built the same way as ComposableLambdaHolder. OnboardingButtonLambda
 * reads backArrow from here, so that first read runs this whole initializer.
 */
public abstract class ComposableLambdaHolderTwo {

    public static final ComposableLambda backArrow;
    public static final ComposableLambda filterIcon;
    public static final ComposableLambda filterOpenNow;
    public static final ComposableLambda deliveryChip;
    public static final ComposableLambda parkingChip;
    public static final ComposableLambda wifiChip;
    public static final ComposableLambda certificateChip;

    static {
        // Keep each int constant with its own content. Swapping two lines without their constants
        // changes which constant goes with which lambda.
        ScreenLambda backArrowContent = ScreenLambda.backIcon2;
        backArrow = ComposableLambdaKt.composableLambdaInstance(935430430, false, backArrowContent);
        ScreenLambda filterIconContent = ScreenLambda.filtersIcon;
        filterIcon = ComposableLambdaKt.composableLambdaInstance(878063277, false, filterIconContent);
        ScreenLambda filterOpenNowContent = ScreenLambda.openNowText;
        filterOpenNow = ComposableLambdaKt.composableLambdaInstance(908453242, false, filterOpenNowContent);
        ScreenLambda deliveryChipContent = ScreenLambda.deliveryText;
        deliveryChip = ComposableLambdaKt.composableLambdaInstance(348422371, false, deliveryChipContent);
        ScreenLambda parkingChipContent = ScreenLambda.parkingText;
        parkingChip = ComposableLambdaKt.composableLambdaInstance(-1827493950, false, parkingChipContent);
        ScreenLambda wifiChipContent = ScreenLambda.wifiText;
        wifiChip = ComposableLambdaKt.composableLambdaInstance(291557025, false, wifiChipContent);
        ScreenLambda certificateChipContent = ScreenLambda.certificateText;
        certificateChip = ComposableLambdaKt.composableLambdaInstance(-1884359296, false, certificateChipContent);
    }
}
