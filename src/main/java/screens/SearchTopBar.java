/*
 * Renders the category screen's top bar as a composable body. Each invoke draws CategoryTopBar
 * with three inputs: the view model's category at that moment, the back callback, and the
 * showFilters state. That state is passed on without being read, so any other holder of it shares
 * the same value.
 */
package screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.place.ui.CategoryPlacesViewModel;
import app.place.ui.CategoryTopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The category screen's top bar content: CategoryTopBar for the view model's category. */
public final class SearchTopBar implements Function2<Composer, Integer, Unit> {
    private final CategoryPlacesViewModel viewModel;
    private final Function0<Unit> onBack;
    private final MutableState showFilters;

    public SearchTopBar(CategoryPlacesViewModel viewModel, Function0<Unit> onBack, MutableState showFilters, int kind) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.showFilters = showFilters;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The category is read on every invoke, so a recomposition shows a changed category.
        // Passing 0 as the changed flags leaves CategoryTopBar to compare its own arguments.
        CategoryTopBarKt.CategoryTopBar(viewModel.getCategory(), onBack, showFilters, composer, 0);
        return Unit.INSTANCE;
    }
}
