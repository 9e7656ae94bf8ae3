package app.place.ui;

import app.ui.helpers.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Passes the captured screen arguments straight to CategoryPlacesScreen. The changed argument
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
        Y.q_2 composer = (Y.q_2) composerArg;
        // Bit 0 is always forced on before Y.e_2.J. For example, changedFlags 4 becomes 5 and 5
        // stays 5.
        int flags = Y.e_2.J(changedFlags | 1);
        String title = this.title;
        Function0 onLongClick = this.onLongClick;
        CategoryPlacesViewModel viewModel = this.viewModel;
        ComposeHelpers.CategoryPlacesScreen(title, onClick, onLongClick, viewModel, composer, flags);
        return Unit.INSTANCE;
    }
}
