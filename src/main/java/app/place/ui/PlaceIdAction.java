/*
 * Binds a Place and a one-argument callback into a no-argument action that hands the place's id to
 * the callback when run.
 */
package app.place.ui;

import com.rallenex.app.domain.model.Place;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlaceIdAction implements Function0<Unit> {
    public final int variant;
    public final Function1 onIdSelected;
    public final Place place;

    /**
     * Any int is accepted as variant, and values other than 0 and 1 fall to the default branch. A
     * null place is only noticed when invoke calls getId.
     */
    public PlaceIdAction(int i, Function1 function1, Place place) {
        this.variant = i;
        this.onIdSelected = function1;
        this.place = place;
    }

    // Every variant forwards the place id to the callback.
    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                Function1 function1 = this.onIdSelected;
                Place place = this.place;
                // Whatever the callback returns is discarded, and Unit is returned instead.
                function1.invoke(place.getId());
                return Unit.INSTANCE;
            case 1:
                Function1 function12 = this.onIdSelected;
                Place place2 = this.place;
                function12.invoke(place2.getId());
                return Unit.INSTANCE;
            default:
                Function1 function13 = this.onIdSelected;
                Place place3 = this.place;
                function13.invoke(place3.getId());
                return Unit.INSTANCE;
        }
    }
}
