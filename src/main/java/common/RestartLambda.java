/*
 * Reruns one of three ComposeHelpers composables when Compose restarts its scope, replaying the
 * arguments the object was built with. The kind given at construction picks the target, and the
 * two Object fields hold that target's two arguments until invoke casts them back. The constructor
 * that takes function parameters serves kind 1, and the one that takes a label serves kinds 2 and
 * 3. Each rerun receives the stored changed flags rather than the ones passed to invoke.
 */
package common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.helpers.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart block of three ComposeHelpers composables, rerunning them with their arguments: kind 1
 * ReviewDialog(onDismiss, onSubmit), 2 LabeledSection(title, content), 3 ClickableLabel(label, onClick).
 */
public final class RestartLambda implements Function2<Composer, Integer, Unit> {
    private final int kind;
    private final Object first;
    private final Object second;
    private final int changedFlags;

    public RestartLambda(Function0 onDismiss, Function3 onSubmit, int changedFlags, int kind) {
        this.kind = kind;
        this.first = onDismiss;
        this.second = onSubmit;
        this.changedFlags = changedFlags;
    }

    public RestartLambda(String label, int changedFlags, int kind, Object content) {
        this.kind = kind;
        this.first = label;
        this.second = content;
        this.changedFlags = changedFlags;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Composer composer, Integer changed) {
        // Sets the lowest bit of the stored flags before updateChangedFlags prepares them for the
        // restarted call; the changed argument of invoke is not part of this value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        switch (kind) {
            case 1:
                ComposeHelpers.ReviewDialog((Function0) first, (Function3) second, composer, flags);
                break;
            case 2:
                ComposeHelpers.LabeledSection((String) first, (Function2<Composer, Integer, Unit>) second, composer, flags);
                break;
            // Any kind other than 1 or 2 lands here, so both 3 and 0 rerun ClickableLabel.
            default:
                ComposeHelpers.ClickableLabel((String) first, (Function0<Unit>) second, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
