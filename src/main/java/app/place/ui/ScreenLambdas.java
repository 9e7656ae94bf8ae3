package app.place.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambda singletons wrapping the place screen lambda bodies.
 */
public abstract class ScreenLambdas {
    /**
     * Each wrapper is created once when the class loads and is shared by every caller.
     */
    public static final ComposableLambda backIcon;
    public static final ComposableLambda qrCodeIcon;
    public static final ComposableLambda shareIcon;
    public static final ComposableLambda writeReviewText;
    public static final ComposableLambda yourCommentText;
    /** Review dialog submit label, cancel label and QR dialog close label (RowScope contents). */
    public static final ComposableLambda submitText;
    public static final ComposableLambda cancelText;
    public static final ComposableLambda closeText;

    static {
        // Only backIcon, qrCodeIcon, shareIcon, writeReviewText and yourCommentText wrap
        // ScreenLambda bodies. The three button contents wrap ScreenComposables labels.
        backIcon = ComposableLambdaKt.composableLambdaInstance(1568126814, false, ScreenLambda.backIcon);
        qrCodeIcon = ComposableLambdaKt.composableLambdaInstance(245595245, false, ScreenLambda.qrCodeIcon);
        shareIcon = ComposableLambdaKt.composableLambdaInstance(521185686, false, ScreenLambda.shareIcon);
        writeReviewText = ComposableLambdaKt.composableLambdaInstance(1119624199, false, ScreenLambda.writeReviewText);
        yourCommentText = ComposableLambdaKt.composableLambdaInstance(256699862, false, ScreenLambda.yourCommentText);
        submitText = ComposableLambdaKt.composableLambdaInstance(1297034001, false, ScreenComposables.submitText);
        cancelText = ComposableLambdaKt.composableLambdaInstance(1297034002, false, ScreenComposables.cancelText);
        closeText = ComposableLambdaKt.composableLambdaInstance(1297034003, false, ScreenComposables.closeText);
    }
}
