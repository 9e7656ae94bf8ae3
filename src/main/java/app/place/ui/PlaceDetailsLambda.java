/*
 * Draws parts of one captured Place, with kind choosing the part. Kind 0 and any kind outside 0 to
 * 3 both draw the place name and differ only in the int arguments passed to Text. Kind 1 lists the
 * opening hours, kind 2 shows amenity rows plus an optional halal certificate line, and kind 3
 * shows the payment methods on one line. Every branch first runs the same skip check on changed &
 * 3 and composer.getSkipping(), and it calls skipToGroupEnd instead of drawing when the check
 * passes.
 */
package app.place.ui;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.helpers.ComposeHelpers;

import ui.StringsKt;
import com.rallenex.app.R;
import com.rallenex.app.domain.model.Place;

import material.DividerKt;
import material.TextKt;

import ui.PaddingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceDetailsLambda implements Function2 {

    public final int kind;
    public final Place place;

    public PlaceDetailsLambda(Place place, int kind) {
        this.kind = kind;
        this.place = place;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Same name text as the default branch, but with 1 and 3072 passed where
                        // the default passes 0 and 0, and a different last mask.
                        TextKt.Text(this.place.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                                null, null, composer, 0, 3072, 122878);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // One text row per entry, in list order, all using the same style read
                        // from MaterialTheme. An empty list draws no rows.
                        for (String hour : this.place.getOpeningHours()) {
                            // The typography is looked up again on each iteration rather than once
                            // before the loop.
                            TextKt.Text(hour, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyMedium(), composer, 0, 0, 65534);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Seven rows are always drawn in this fixed order: parking, wifi,
                        // delivery, takeaway, reservations, wheelchair access, high chairs. Each
                        // row gets its label from a string resource and passes flags 0.
                        String label = StringsKt.stringResource(R.string.parking, composer);
                        ComposeHelpers.checkStatusItem(label, place.getHasParking(), composer, 0);
                        ComposeHelpers.checkStatusItem(StringsKt.stringResource(R.string.wifi, composer), place.getHasWifi(), composer, 0);
                        ComposeHelpers.checkStatusItem(StringsKt.stringResource(R.string.delivery, composer), place.getHasDelivery(),
                                composer, 0);
                        ComposeHelpers.checkStatusItem(StringsKt.stringResource(R.string.takeaway, composer), place.getHasTakeaway(),
                                composer, 0);
                        ComposeHelpers.checkStatusItem(StringsKt.stringResource(R.string.reservations, composer),
                                place.getAcceptsReservations(), composer, 0);
                        ComposeHelpers.checkStatusItem(StringsKt.stringResource(R.string.wheelchair_accessible, composer),
                                place.getWheelchairAccessible(), composer, 0);
                        ComposeHelpers.checkStatusItem(StringsKt.stringResource(R.string.high_chairs, composer), place.getHasHighChairs(),
                                composer, 0);
                        // The divider and certificate line appear only when the value is non-null,
                        // so an empty string still draws them. For example, "ABC" is drawn as the
                        // check mark, the localized label, ": " and then "ABC".
                        String halalCertificate = place.getHalalCertificate();
                        if (halalCertificate != null) {
                            DividerKt.HorizontalDivider(PaddingKt.padding(Modifier.Companion, 0.0F, 6.0F), 0.0F, 0L, composer, 6, 6);
                            TextKt.Text("\u2705 " + StringsKt.stringResource(R.string.halal_certificate, composer) + ": " + halalCertificate,
                                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyMedium(), composer, 0, 0, 65534);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Joins the entries with a spaced middle dot. For example, ["Cash",
                        // "Card"] becomes "Cash · Card". An empty list gives "", and a Text is
                        // still drawn for it.
                        TextKt.Text(String.join(" \u00b7 ", this.place.getPaymentMethods()),
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyMedium(), composer, 0, 0, 65534);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Any kind outside 0 to 3 ends up here and draws the name with default
                        // trailing arguments.
                        TextKt.Text(this.place.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
