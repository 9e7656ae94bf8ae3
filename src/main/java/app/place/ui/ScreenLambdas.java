package app.place.ui;

import lambdas.ComposableLambdaImpl;

/**
 * Composable lambda singletons wrapping the place screen lambda bodies.
 */
public abstract class ScreenLambdas {
    /**
     * Each wrapper is created once when the class loads and is shared by every caller.
     */
    public static final ComposableLambdaImpl backIcon;
    public static final ComposableLambdaImpl qrCodeIcon;
    public static final ComposableLambdaImpl shareIcon;
    public static final ComposableLambdaImpl thirdSection;
    public static final ComposableLambdaImpl fourthSection;
    public static final ComposableLambdaImpl fifthSection;
    public static final ComposableLambdaImpl sixthSection;
    public static final ComposableLambdaImpl seventhSection;
    public static final ComposableLambdaImpl eighthSection;
    public static final ComposableLambdaImpl firstSection;
    public static final ComposableLambdaImpl secondSection;
    public static final ComposableLambdaImpl writeReviewText;
    public static final ComposableLambdaImpl yourCommentText;

    static {
        // Only backIcon, qrCodeIcon, shareIcon, writeReviewText and yourCommentText wrap
        // ScreenLambda bodies. The section entries wrap ScreenComposables members, and those must
        // already exist when this block runs.
        backIcon = new ComposableLambdaImpl(1568126814, ScreenLambda.backIcon, false);
        qrCodeIcon = new ComposableLambdaImpl(245595245, ScreenLambda.qrCodeIcon, false);
        shareIcon = new ComposableLambdaImpl(521185686, ScreenLambda.shareIcon, false);
        thirdSection = new ComposableLambdaImpl(-764706509, ScreenComposables.thirdSection, false);
        fourthSection = new ComposableLambdaImpl(-725121007, ScreenComposables.fourthSection, false);
        fifthSection = new ComposableLambdaImpl(-1508225624, ScreenComposables.fifthSection, false);
        sixthSection = new ComposableLambdaImpl(1050634570, ScreenComposables.sixthSection, false);
        seventhSection = new ComposableLambdaImpl(-1274575976, ScreenComposables.seventhSection, false);
        eighthSection = new ComposableLambdaImpl(-1096477111, ScreenComposables.eighthSection, false);
        firstSection = new ComposableLambdaImpl(-1977343845, ScreenComposables.firstSection, false);
        secondSection = new ComposableLambdaImpl(-1317851988, ScreenComposables.secondSection, false);
        writeReviewText = new ComposableLambdaImpl(1119624199, ScreenLambda.writeReviewText, false);
        yourCommentText = new ComposableLambdaImpl(256699862, ScreenLambda.yourCommentText, false);
    }
}
