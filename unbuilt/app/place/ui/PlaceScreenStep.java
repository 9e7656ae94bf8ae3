/*
 * Re-invokes one of two composables with a stored payload and stored change flags, picked by
 * variant: 0 passes a String on, and any other value shows SettingsScreen with a ProfileViewModel.
 */
package app.place.ui;

import compose.ChangedFlagsUtil;
import compose.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceScreenStep implements Function2 {
    public final int variant;
    public final Object payload;
    public final int changedFlags;

    /**
     * The first int is the change flags and the second is the variant, which is the reverse of the
     * field order.
     */
    public PlaceScreenStep(int i, int i2, Object obj) {
        this.variant = i2;
        this.payload = obj;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        Integer intValue = (Integer) obj2;
        switch (i) {
            case 0:
                // The Integer is only touched so that a null argument fails here, and its value is
                // ignored.
                intValue.intValue();
                String str = (String) this.payload;
                // The low bit is set on the stored flags before they are passed through
                // ChangedFlagsUtil.
                int i2 = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
                android.support.v4.media.session.b_2.j(str, composer, i2);
                return Unit.INSTANCE;
            default:
                intValue.getClass();
                ProfileViewModel profileViewModel = (ProfileViewModel) this.payload;
                int i4 = ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1);
                SettingsScreenKt.SettingsScreen(profileViewModel, composer, i4);
                return Unit.INSTANCE;
        }
    }
}
