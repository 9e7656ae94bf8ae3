package app.place.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.helpers.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Passes the captured screen arguments straight to the category screen, CategoryScreen. The changed argument
 * given to invoke is ignored.
 */
public final class ComposableContentLambda implements Function2 {

    public final String categoryId;
    public final Function1 onPlaceClick;
    public final Function0 onBack;
    public final CategoryPlacesViewModel viewModel;
    public final int changedFlags;

    public ComposableContentLambda(String categoryId, Function1 onPlaceClick, Function0 onBack, CategoryPlacesViewModel viewModel,
            int changedFlags) {
        this.categoryId = categoryId;
        this.onPlaceClick = onPlaceClick;
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is always forced on before updateChangedFlags. For example, changedFlags 4 becomes 5 and 5
        // stays 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        String categoryId = this.categoryId;
        Function0 onBack = this.onBack;
        CategoryPlacesViewModel viewModel = this.viewModel;
        ComposeHelpers.CategoryScreen(categoryId, onPlaceClick, onBack, viewModel, composer, flags);
        return Unit.INSTANCE;
    }
}
