/*
 * Implements a three-argument function that callers invoke with a row scope, a Composer and change
 * flags, so one class can serve as several button labels. Each instance holds one string resource
 * id and draws it as a single Text with default styling.
 */
package app.place.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.rallenex.app.R;

import material.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * RowScope button content that shows one string resource: the dialog button labels that
 * ScreenLambdas wraps as submitText, cancelText and closeText.
 */
public final class ScreenComposables implements Function3 {
    /** The review dialog's submit button. */
    public static final ScreenComposables submitText = new ScreenComposables(R.string.submit);
    /** The review dialog's cancel button. */
    public static final ScreenComposables cancelText = new ScreenComposables(R.string.cancel);
    /** The QR dialog's close button. */
    public static final ScreenComposables closeText = new ScreenComposables(R.string.close);

    /**
     * Resolved each time the label is drawn, so the text follows the current configuration's
     * locale.
     */
    public final int labelRes;

    /**
     * The three shared labels above are built through this; an instance keeps its id for its whole
     * life.
     */
    public ScreenComposables(int labelRes) {
        this.labelRes = labelRes;
    }

    @Override
    public final Object invoke(Object rowScope, Object composerArg, Object changed) {
        // The second argument must be the Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        // The scope and the changed flags are not needed: the body is one Text and always runs.
        TextKt.Text(StringResources_androidKt.stringResource(labelRes, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        // Unit is the Function3 result, as for a composable lambda that returns nothing.
        return Unit.INSTANCE;
    }
}
