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

    public final String title;
    public final Function1 onClick;
    public final Function0 onLongClick;
    public final CategoryPlacesViewModel viewModel;
    public final int changedFlags;

    public ComposableContentLambda(String title, Function1 onClick, Function0 onLongClick, CategoryPlacesViewModel viewModel,
            int changedFlags) {
        this.title = title;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is always forced on before updateChangedFlags. For example, changedFlags 4 becomes 5 and 5
        // stays 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        String title = this.title;
        Function0 onLongClick = this.onLongClick;
        CategoryPlacesViewModel viewModel = this.viewModel;
        ComposeHelpers.CategoryScreen(title, onClick, onLongClick, viewModel, composer, flags);
        return Unit.INSTANCE;
    }
}
