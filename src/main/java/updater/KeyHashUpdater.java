/*
 * Writes a layout node's composite key hash. The hash is stored as the remembered value of the
 * current slot, then the block is queued to run with value on the current node when changes are
 * applied.
 */
package updater;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Adapts the key-hash write of Compose's inlined layouts (Updater.set of SetCompositeKeyHash), once the caller saw it changed. */
public final class KeyHashUpdater {
    private KeyHashUpdater() {
    }

    public static void update(int keyHash, Composer composer, int value, Function2<ComposeUiNode, Integer, Unit> block) {
        composer.updateRememberedValue(keyHash);
        composer.apply(value, block);
    }
}
