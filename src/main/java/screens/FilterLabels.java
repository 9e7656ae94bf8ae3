/*
 * Two composable lambda constants, created once at class load, each wrapping a ScreenComposables
 * built from a string resource id.
 */
package screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.place.ui.ScreenComposables;

import com.rallenex.app.R;

/** The filter sheet's Reset and Apply button labels (RowScope contents). */
public final class FilterLabels {
    /**
     * The two group keys differ, so each label composes as its own group.
     */
    public static final ComposableLambda reset = ComposableLambdaKt.composableLambdaInstance(1297034004, false, new ScreenComposables(R.string.reset));
    public static final ComposableLambda apply = ComposableLambdaKt.composableLambdaInstance(1297034005, false, new ScreenComposables(R.string.apply));

    private FilterLabels() {
    }
}
