/*
 * Reads the view-model store owner visible at the caller's point in composition, passing a change
 * mask of 0.
 */
package owners;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/** Adapts androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current for compiled-form callers. */
public final class LocalStoreOwner {
    private LocalStoreOwner() {
    }

    public static ViewModelStoreOwner current(Composer composer) {
        // The result is null when no owner is provided or found.
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
    }
}
