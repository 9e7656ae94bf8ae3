/*
 * Re-runs HomeScreen with five captured arguments and stored change flags, acting as a Function2
 * over a Composer and an Integer.
 */
package app.place.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaceScreenUpdater implements Function2 {
    public final int changedFlags;
    public final Function1 onSelectPlace;
    public final Function1 onFilterChange;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final PlacesViewModel uiState;

    /**
     * The first five parameters keep the order in which invoke passes them to HomeScreen, so
     * swapping two same-typed callbacks here would silently swap their roles there.
     */
    public PlaceScreenUpdater(Function1 function1, Function1 function12, Function0 function0, Function0 function02, PlacesViewModel placesViewModel, int i) {
        this.onSelectPlace = function1;
        this.onFilterChange = function12;
        this.onOpen = function0;
        this.onClose = function02;
        this.uiState = placesViewModel;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Function1 function1 = this.onSelectPlace;
        Function1 function12 = this.onFilterChange;
        Function0 function0 = this.onOpen;
        Function0 function02 = this.onClose;
        PlacesViewModel placesViewModel = this.uiState;
        // Bit 0 is set before updateChangedFlags so that this re-invocation is marked as forced
        // under Compose's changed-flags convention. The Integer argument is only null-checked.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The Composer comes from the call, and everything else comes from fields fixed at
        // construction.
        HomeScreenKt.HomeScreen(function1, function12, function0, function02, placesViewModel, composer, i);
        return Unit.INSTANCE;
    }
}
