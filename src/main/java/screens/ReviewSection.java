/*
 * The constructor builds one RatingScreenLambda from the argument, the shared rating, comment and
 * photo states, and the kind. Every invocation reuses that instance and runs it in the given
 * Composer with change mask 0, ignoring the caller's mask.
 */
package screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.place.ui.RatingScreenLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The review dialog's slots as composable content: app.place.ui.RatingScreenLambda, kind 0 the submit button, 1 the form. */
public final class ReviewSection implements Function2<Composer, Integer, Unit> {
    private final RatingScreenLambda content;

    public ReviewSection(Object arg, MutableIntState rating, MutableState comment, MutableState photos, int kind) {
        this.content = new RatingScreenLambda(arg, rating, comment, photos, kind);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        content.invoke(composer, 0);
        return Unit.INSTANCE;
    }
}
