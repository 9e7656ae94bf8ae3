/*
 * Re-runs one of two composables with arguments captured at construction, as a Function2 that
 * takes a Composer and an Integer. The constructor used fixes variant: the list constructor leads
 * to PlaceSectionRow, and the filters constructor leads to FilterSheet. Both share the
 * Object-typed fields, so invoke casts them back according to variant.
 */
package app.place.ui;

import com.rallenex.app.domain.model.PlaceFilters;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.helpers.ComposeHelpers;

public final class PlaceFiltersContent implements Function2 {
    public final int variant;
    /**
     * Holds the PlacesViewModel when variant is 0 and the Function0 otherwise, so the casts in
     * invoke rely on this pairing.
     */
    public final Object content;
    public final Function1 onChange;
    /**
     * Holds the List when variant is 0 and the PlaceFilters otherwise.
     */
    public final Object value;
    public final int changedFlags;

    public PlaceFiltersContent(PlaceFilters placeFilters, Function1 function1, Function0 function0, int i) {
        this.variant = 1;
        this.value = placeFilters;
        this.onChange = function1;
        this.content = function0;
        this.changedFlags = i;
    }

    public PlaceFiltersContent(List list, PlacesViewModel placesViewModel, Function1 function1, int i) {
        this.variant = 0;
        this.value = list;
        this.content = placesViewModel;
        this.onChange = function1;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // The Integer argument is cast and unboxed but its value is never used, so a null there
        // throws before any composable runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Object obj3 = this.onChange;
        switch (i) {
            case 0:
                // Setting bit 0 before updateChangedFlags follows the Compose convention for a
                // re-invoked composable, where the low bit marks the call as forced.
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PlaceSectionRowKt.PlaceSectionRow((List) this.value, (PlacesViewModel) this.content, (Function1) obj3, composer, i2);
                return Unit.INSTANCE;
            default:
                int i4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposeHelpers.FilterSheet((PlaceFilters) this.value, (Function1) obj3, (Function0) this.content, composer, i4);
                return Unit.INSTANCE;
        }
    }
}
