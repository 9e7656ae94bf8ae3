package extras;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Adapts androidx.lifecycle.viewmodel.CreationExtras.Empty. */
public final class EmptyExtras {
    public static final CreationExtras INSTANCE = CreationExtras.Empty.INSTANCE;

    private EmptyExtras() {
    }
}
