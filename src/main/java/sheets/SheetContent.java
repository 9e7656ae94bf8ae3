/*
 * Renders the bottom sheet body as a composable in a ColumnScope. Each invoke builds an apply
 * callback and draws FilterSheet with the current value of the filters state. The apply path and
 * the DispatchAction given as the third callback both hold the same showSheet state, and the apply
 * path sets it to false to close the sheet.
 */
package sheets;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.place.ui.CategoryPlacesViewModel;
import app.ui.helpers.ComposeHelpers;

import app.places.DispatchAction;

import com.rallenex.app.domain.model.PlaceFilters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The category screen's bottom sheet content: the FilterSheet for the current filters. Apply hands
 * the chosen filters to the view model and closes the sheet; Reset restores the defaults and closes it.
 */
public final class SheetContent implements Function3<ColumnScope, Composer, Integer, Unit> {
    private final CategoryPlacesViewModel viewModel;
    private final State<PlaceFilters> filters;
    private final MutableState showSheet;

    public SheetContent(CategoryPlacesViewModel viewModel, State<PlaceFilters> filters, MutableState showSheet, int kind) {
        this.viewModel = viewModel;
        this.filters = filters;
        this.showSheet = showSheet;
    }

    @Override
    public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        Function1<PlaceFilters, Unit> onApply = chosen -> {
            // The view model receives the chosen filters before showSheet turns false, so hiding
            // the sheet is always the last effect of an apply.
            viewModel.applyFilters(chosen);
            showSheet.setValue(false);
            return Unit.INSTANCE;
        };
        // filters.getValue() is read during composition, so a change to the filters state
        // recomposes the sheet with the new values.
        ComposeHelpers.FilterSheet(filters.getValue(), onApply, new DispatchAction(5, viewModel, showSheet), composer, 0);
        return Unit.INSTANCE;
    }
}
