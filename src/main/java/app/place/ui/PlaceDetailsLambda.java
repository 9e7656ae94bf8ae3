package app.place.ui;

import U.D3_2;
import U.E3_2;
import U.V0_2;
import U.v3_2;

import app.ui.helpers.ComposeHelpers;

import com.google.common.util.concurrent.s_2;
import com.rallenex.app.R;
import com.rallenex.app.domain.model.Place;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * kind picks which part of place is drawn: 0 the name, 1 opening hours, 2 amenity rows, 3 payment
 * methods, and any other value the name again. Every branch dereferences place, so it must not be
 * null when invoked.
 */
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
                    Y.q_2 composer = (Y.q_2) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        // This title form passes 1, 3072 and 122878 where the default branch
                        // passes 0, 0 and 131070. Keep both in mind when changing either name row.
                        v3_2.b(this.place.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                                null, null, composer, 0, 3072, 122878);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Y.q_2 composer = (Y.q_2) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        // One text row per entry, in list order, all using the same style read
                        // from E3_2.a. An empty list draws no rows.
                        for (String hour : this.place.getOpeningHours()) {
                            v3_2.b(hour, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    ((D3_2) composer.k(E3_2.a)).k, composer, 0, 0, 65534);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Y.q_2 composer = (Y.q_2) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        // Rows always appear in this fixed order: parking, wifi, delivery,
                        // takeaway, reservations, wheelchair access, high chairs. Each row gets
                        // the value exactly as Place returns it.
                        String label = s_2.z(R.string.parking, composer);
                        Place place = this.place;
                        ComposeHelpers.checkStatusItem(label, place.getHasParking(), composer, 0);
                        ComposeHelpers.checkStatusItem(s_2.z(R.string.wifi, composer), place.getHasWifi(), composer, 0);
                        ComposeHelpers.checkStatusItem(s_2.z(R.string.delivery, composer), place.getHasDelivery(),
                                composer, 0);
                        ComposeHelpers.checkStatusItem(s_2.z(R.string.takeaway, composer), place.getHasTakeaway(),
                                composer, 0);
                        ComposeHelpers.checkStatusItem(s_2.z(R.string.reservations, composer),
                                place.getAcceptsReservations(), composer, 0);
                        ComposeHelpers.checkStatusItem(s_2.z(R.string.wheelchair_accessible, composer),
                                place.getWheelchairAccessible(), composer, 0);
                        ComposeHelpers.checkStatusItem(s_2.z(R.string.high_chairs, composer), place.getHasHighChairs(),
                                composer, 0);
                        String halalCertificate = place.getHalalCertificate();
                        // The spacer and certificate line are added only for a non-null
                        // certificate. Both are skipped together when it is null.
                        if (halalCertificate != null) {
                            V0_2.d(androidx.compose.foundation.layout.b_2.j(k0.l.a, 0.0F, 6, 1), 0.0F, 0L, composer, 6, 6);
                            // For certificate "ABC" the line reads the check mark, the localized
                            // label, ": " and then "ABC".
                            v3_2.b("\u2705 " + s_2.z(R.string.halal_certificate, composer) + ": " + halalCertificate,
                                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    ((D3_2) composer.k(E3_2.a)).k, composer, 0, 0, 65534);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Y.q_2 composer = (Y.q_2) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        // The methods appear in the order getPaymentMethods returns them, with " ·
                        // " passed as the separator.
                        v3_2.b(A5.i_2.G0((Iterable) this.place.getPaymentMethods(), " \u00b7 ", null, null, null, 62),
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((D3_2) composer.k(E3_2.a)).k, composer, 0, 0, 65534);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Y.q_2 composer = (Y.q_2) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        // Same name as case 0, but with 0, 0 and 131070 instead of 1, 3072 and
                        // 122878.
                        v3_2.b(this.place.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
