/*
 * Renders small composable pieces for the place screens, icons and single-line texts, through one
 * Function2 class whose integer id picks the body that invoke runs. The static block builds twenty
 * shared instances with ids 0 to 19, and ScreenLambdas wraps five of them (back, QR code, share,
 * write-review and your-comment) into ComposableLambda singletons. A caller invokes an instance
 * with the current Composer and a boxed change-flags int. Every case checks those flags first and
 * then either skips to its group end or emits one Icon or Text, most of them labelled from a
 * string resource. No state is shared between calls besides the final id.
 */
package app.place.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.FilterListKt;
import androidx.compose.material.icons.filled.HistoryKt;
import androidx.compose.material.icons.filled.MapKt;
import androidx.compose.material.icons.filled.QrCodeKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import ui.StringsKt;
import material.IconKt;
import material.TextKt;
import ui.PaddingKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda bodies for the place screens; the id chooses which one runs.
 */
public final class ScreenLambda implements Function2 {
    /**
     * Static singletons created once in the static block below; the field name tells which case of
     * invoke the instance runs, for example backIcon has id 0 and historyIcon has id 19.
     */
    public static final ScreenLambda backIcon;
    public static final ScreenLambda writeReviewText;
    public static final ScreenLambda yourCommentText;
    public static final ScreenLambda qrCodeIcon;
    public static final ScreenLambda shareIcon;
    public static final ScreenLambda mapIcon;
    public static final ScreenLambda offlineBanner;
    public static final ScreenLambda searchHint;
    public static final ScreenLambda leadingIcon;
    public static final ScreenLambda backIcon2;
    public static final ScreenLambda filtersIcon;
    public static final ScreenLambda openNowText;
    public static final ScreenLambda deliveryText;
    public static final ScreenLambda parkingText;
    public static final ScreenLambda wifiText;
    public static final ScreenLambda certificateText;
    public static final ScreenLambda offlineBanner2;
    public static final ScreenLambda searchHint2;
    public static final ScreenLambda leadingIcon2;
    public static final ScreenLambda historyIcon;
    /**
     * Selector for the switch in invoke; it is final and set only by the constructor, so an
     * instance renders the same piece for its whole life.
     */
    public final int id;

    /**
     * Any int is accepted: ids 0 to 18 pick their own case, and every other value (19, but also -1
     * or 42) falls to the default branch and draws the history icon.
     */
    public ScreenLambda(int i) {
        this.id = i;
    }

    // Each body skips when its parameters are unchanged and the composer allows skipping.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read once before the switch because cases 6 and 16 build their padded modifier from this
        // empty base; the other cases pass null for the modifier and do not use it.
        Modifier modifier = Modifier.Companion;
        switch (this.id) {
            case 0:
                // obj must be the Composer and obj2 a boxed Number holding the change flags; any
                // other type fails here with ClassCastException before anything is drawn.
                Composer composer = (Composer) obj;
                // Only the low two bits are tested: flags 2 gives 2 & 3 = 2 and skips when the
                // composer is skipping, while 0, 1 or 3 (3 & 3 = 3) always draw. skipToGroupEnd
                // keeps the group's earlier output rather than emitting nothing.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The auto-mirrored arrow flips in right-to-left layouts; the back string
                    // becomes the content description used by accessibility services.
                    IconKt.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringsKt.stringResource(com.rallenex.app.R.string.back, composer), null, 0L, composer, 0, 12);
                }
                // Unit is returned so Kotlin callers of this Function2 get a Unit result; every
                // case ends the same way.
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Plain Text with the write-review label; modifier and style are null, so the
                    // library's defaults apply.
                    TextKt.Text(StringsKt.stringResource(com.rallenex.app.R.string.write_review, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    TextKt.Text(StringsKt.stringResource(com.rallenex.app.R.string.your_comment, composer3), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Filled QR code vector, described by the qr_code string.
                    ImageVector imageVector = QrCodeKt.getQrCode(Icons.Filled.INSTANCE);
                    IconKt.Icon(imageVector, StringsKt.stringResource(com.rallenex.app.R.string.qr_code, composer4), null, 0L, composer4, 0, 12);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    ImageVector imageVector2 = ShareKt.getShare(Icons.Filled.INSTANCE);
                    IconKt.Icon(imageVector2, StringsKt.stringResource(com.rallenex.app.R.string.share, composer5), null, 0L, composer5, 0, 12);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // The map vector is Icons.Filled.Map from the extended icon set.
                    // Its description is the map string resource.
                    IconKt.Icon(MapKt.getMap(Icons.Filled.INSTANCE), StringsKt.stringResource(com.rallenex.app.R.string.map, composer6), null, 0L, composer6, 0, 12);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // The banner text is styled with bodyMedium, read from the composer's current
                    // MaterialTheme typography, so it follows the surrounding theme.
                    String offlineText = StringsKt.stringResource(com.rallenex.app.R.string.offline_banner, composer7);
                    TextStyle bodyStyle = MaterialTheme.INSTANCE.getTypography(composer7, 0).getBodyMedium();
                    // Unlike the plain label cases, this call passes a modifier padded by 12 from
                    // the empty base and the bodyMedium style instead of nulls.
                    TextKt.Text(offlineText, PaddingKt.padding(modifier, 12), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer7, 48, 0, 65532);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    TextKt.Text(StringsKt.stringResource(com.rallenex.app.R.string.search_hint, composer8), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    // Search icon with a null content description, so the icon has no spoken label
                    // of its own.
                    IconKt.Icon(SearchKt.getSearch(Icons.Filled.INSTANCE), null, null, 0L, composer9, 48, 12);
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    // Draws the same back arrow and label as case 0; the two ids are separate
                    // instances, so a change meant for both must be made in both cases.
                    IconKt.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringsKt.stringResource(com.rallenex.app.R.string.back, composer10), null, 0L, composer10, 0, 12);
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    // Filter-list vector, described by the filters string.
                    ImageVector imageVector3 = FilterListKt.getFilterList(Icons.Filled.INSTANCE);
                    IconKt.Icon(imageVector3, StringsKt.stringResource(com.rallenex.app.R.string.filters, composer11), null, 0L, composer11, 0, 12);
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    // Cases 11 to 15 differ only in the string resource their Text shows.
                    TextKt.Text(StringsKt.stringResource(com.rallenex.app.R.string.filter_open_now, composer12), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    TextKt.Text(StringsKt.stringResource(com.rallenex.app.R.string.delivery, composer13), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    TextKt.Text(StringsKt.stringResource(com.rallenex.app.R.string.parking, composer14), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    TextKt.Text(StringsKt.stringResource(com.rallenex.app.R.string.wifi, composer15), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    TextKt.Text(StringsKt.stringResource(com.rallenex.app.R.string.filter_certificate, composer16), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    // Same banner as case 6: identical text, padding and style, kept in a separate
                    // case with its own id.
                    String offlineText2 = StringsKt.stringResource(com.rallenex.app.R.string.offline_banner, composer17);
                    TextStyle bodyStyle2 = MaterialTheme.INSTANCE.getTypography(composer17, 0).getBodyMedium();
                    TextKt.Text(offlineText2, PaddingKt.padding(modifier, 12), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle2, composer17, 48, 0, 65532);
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    // Same search hint text as case 7.
                    TextKt.Text(StringsKt.stringResource(com.rallenex.app.R.string.search_hint, composer18), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    // Same unlabeled search icon as case 8.
                    IconKt.Icon(SearchKt.getSearch(Icons.Filled.INSTANCE), null, null, 0L, composer19, 48, 12);
                }
                return Unit.INSTANCE;
            // Reached by id 19 and by any id outside 0 to 18.
            default:
                Composer composer20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    ImageVector imageVector4 = HistoryKt.getHistory(Icons.Filled.INSTANCE);
                    // History icon with no content description, like the search icons in cases 8
                    // and 18.
                    IconKt.Icon(imageVector4, null, null, 0L, composer20, 48, 12);
                }
                return Unit.INSTANCE;
        }
    }

    static {
        // Ids match the case numbers in invoke. ScreenLambdas reads backIcon, qrCodeIcon,
        // shareIcon, writeReviewText and yourCommentText, and its first access to this class runs
        // this block, so those fields are set before they are wrapped.
        backIcon = new ScreenLambda(0);
        writeReviewText = new ScreenLambda(1);
        yourCommentText = new ScreenLambda(2);
        qrCodeIcon = new ScreenLambda(3);
        shareIcon = new ScreenLambda(4);
        mapIcon = new ScreenLambda(5);
        offlineBanner = new ScreenLambda(6);
        searchHint = new ScreenLambda(7);
        leadingIcon = new ScreenLambda(8);
        backIcon2 = new ScreenLambda(9);
        filtersIcon = new ScreenLambda(10);
        openNowText = new ScreenLambda(11);
        deliveryText = new ScreenLambda(12);
        parkingText = new ScreenLambda(13);
        wifiText = new ScreenLambda(14);
        certificateText = new ScreenLambda(15);
        offlineBanner2 = new ScreenLambda(16);
        searchHint2 = new ScreenLambda(17);
        leadingIcon2 = new ScreenLambda(18);
        historyIcon = new ScreenLambda(19);
    }
}
