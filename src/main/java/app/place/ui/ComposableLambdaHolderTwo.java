package app.place.ui;

/**
 * Second group of entries, built the same way as ComposableLambdaHolder. OnboardingButtonLambda
 * reads backArrow from here, so that first read runs this whole initializer.
 */
public abstract class ComposableLambdaHolderTwo {

    public static final g0.a_2 backArrow;
    public static final g0.a_2 filterIcon;
    public static final g0.a_2 filterOpenNow;
    public static final g0.a_2 deliveryChip;
    public static final g0.a_2 parkingChip;
    public static final g0.a_2 wifiChip;
    public static final g0.a_2 certificateChip;
    public static final g0.a_2 composableEleven;
    public static final g0.a_2 composableTwelve;

    static {
        // Keep each int constant with its own content. Swapping two lines without their constants
        // changes which constant goes with which lambda.
        ScreenLambda backArrowContent = ScreenLambda.BackArrow;
        backArrow = new g0.a_2(935430430, backArrowContent, false);
        ScreenLambda filterIconContent = ScreenLambda.FilterIcon;
        filterIcon = new g0.a_2(878063277, filterIconContent, false);
        ScreenLambda filterOpenNowContent = ScreenLambda.FilterOpenNow;
        filterOpenNow = new g0.a_2(908453242, filterOpenNowContent, false);
        ScreenLambda deliveryChipContent = ScreenLambda.DeliveryChip;
        deliveryChip = new g0.a_2(348422371, deliveryChipContent, false);
        ScreenLambda parkingChipContent = ScreenLambda.ParkingChip;
        parkingChip = new g0.a_2(-1827493950, parkingChipContent, false);
        ScreenLambda wifiChipContent = ScreenLambda.WifiChip;
        wifiChip = new g0.a_2(291557025, wifiChipContent, false);
        ScreenLambda certificateChipContent = ScreenLambda.CertificateChip;
        certificateChip = new g0.a_2(-1884359296, certificateChipContent, false);
        ScreenComposables elevenContent = ScreenComposables.composableEleven;
        composableEleven = new g0.a_2(-1374513447, elevenContent, false);
        ScreenComposables twelveContent = ScreenComposables.composableTwelve;
        composableTwelve = new g0.a_2(-139753701, twelveContent, false);
    }
}
