package app.place.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Reads the three states only when invoked, not when constructed, so the callback always gets the
 * current rating, comment and photos.
 */
public final class SaveStateLambda implements Function0 {

    public final Function3 callback;
    public final MutableIntState ratingState;
    public final MutableState commentState;
    public final MutableState photosState;

    public SaveStateLambda(Function3 callback, MutableIntState ratingState, MutableState commentState, MutableState photosState) {
        this.callback = callback;
        this.ratingState = ratingState;
        this.commentState = commentState;
        this.photosState = photosState;
    }

    @Override
    public final Object invoke() {
        Integer rating = ratingState.getIntValue();
        String comment = (String) commentState.getValue();
        List photos = (List) photosState.getValue();
        // Arguments go to the callback in the order rating, comment, photos.
        callback.invoke(rating, comment, photos);
        return Unit.INSTANCE;
    }
}
