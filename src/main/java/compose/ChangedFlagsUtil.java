package compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Adapts androidx.compose.runtime.updateChangedFlags for compiled-form restart lambdas. */
public final class ChangedFlagsUtil {
    private ChangedFlagsUtil() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
