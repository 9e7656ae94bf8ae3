/*
 * Both helpers work on the Composer the caller passes in and read or write the slot table at its
 * current position, so each must be called at the same point on every composition.
 */
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Adapts androidx.compose.runtime's collectAsState and the inline Updater.set (write a value to the
 * current node when it changed) for compiled-form callers.
 */
public final class RuntimeCalls {
    private RuntimeCalls() {
    }

    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, null, composer, 0, 3);
    }

    public static <T, V> void updateNode(Composer composer, V value, Function2<? super T, ? super V, kotlin.Unit> block) {
        // Insertion always stores and applies the value. On recomposition, a value equal to the
        // remembered one, null against null included, is skipped, while a change from 1 to 2
        // stores 2 and applies it.
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
