package app.place.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Reads the three states only when invoked, not when constructed, so the callback always gets the
 * current id, name and list.
 */
public final class SaveStateLambda implements Function0 {

    public final Function3 callback;
    public final Y.i0_2 idState;
    public final Y.d0_2 nameState;
    public final Y.d0_2 listState;

    public SaveStateLambda(Function3 callback, Y.i0_2 idState, Y.d0_2 nameState, Y.d0_2 listState) {
        this.callback = callback;
        this.idState = idState;
        this.nameState = nameState;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        Integer id = idState.f();
        String name = (String) nameState.getValue();
        List list = (List) listState.getValue();
        // Arguments go to the callback in the order id, name, list.
        callback.invoke(id, name, list);
        return Unit.INSTANCE;
    }
}
