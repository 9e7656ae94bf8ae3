package app.place.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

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
    public final MutableIntState idState;
    public final MutableState nameState;
    public final MutableState listState;

    public SaveStateLambda(Function3 callback, MutableIntState idState, MutableState nameState, MutableState listState) {
        this.callback = callback;
        this.idState = idState;
        this.nameState = nameState;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        Integer id = idState.getIntValue();
        String name = (String) nameState.getValue();
        List list = (List) listState.getValue();
        // Arguments go to the callback in the order id, name, list.
        callback.invoke(id, name, list);
        return Unit.INSTANCE;
    }
}
