/*
 * One class serves two screens. The constructor used sets detail and stores five arguments in
 * untyped fields; invoke casts them back and calls the matching body with the scaffold's inner
 * padding. Because each constructor fixes the type held in each field, the casts in invoke hold
 * for any instance built through them.
 */
package screens;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.place.ui.CategoryPlacesViewModel;
import app.place.ui.PlaceDetailScreenKt;
import app.place.ui.PlaceDetailViewModel;

import com.rallenex.app.domain.model.Place;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Scaffold body (content of the inner padding) of the two ComposeHelpers screens: the place detail's
 * PlaceDetailContent, or the category's PlaceListBody.
 */
public final class ScaffoldContent implements Function3<PaddingValues, Composer, Integer, Unit> {
    /**
     * Set only by the constructors: true selects PlaceDetailContent, false PlaceListBody.
     */
    private final boolean detail;
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final Object fifth;

    /** Place detail: the place, the context, the view model, the review-dialog flag and the reviews. */
    public ScaffoldContent(Place place, Context context, PlaceDetailViewModel viewModel, MutableState showReview, State reviews) {
        this.detail = true;
        this.first = place;
        this.second = context;
        this.third = viewModel;
        this.fourth = showReview;
        this.fifth = reviews;
    }

    /** Category list: the view model, the places, the refreshing flag, the row click and the loading flag. */
    public ScaffoldContent(CategoryPlacesViewModel viewModel, State places, State refreshing, Function1 onPlaceClick, State loading) {
        this.detail = false;
        this.first = viewModel;
        this.second = places;
        this.third = refreshing;
        this.fourth = onPlaceClick;
        this.fifth = loading;
    }

    @Override
    public Unit invoke(PaddingValues padding, Composer composer, Integer changed) {
        // Both bodies take the padding after the stored values and get change mask 0, so the mask
        // passed in is ignored.
        if (detail) {
            PlaceDetailScreenKt.PlaceDetailContent((Place) first, (Context) second, (PlaceDetailViewModel) third,
                    (MutableState) fourth, (State) fifth, padding, composer, 0);
        } else {
            // This call passes third ahead of second, putting the refreshing state before the
            // places.
            PlaceDetailScreenKt.PlaceListBody((CategoryPlacesViewModel) first, (State) third, (State) second,
                    (Function1) fourth, (State) fifth, padding, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
