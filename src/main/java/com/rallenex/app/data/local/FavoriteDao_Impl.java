/*
 * Stores and reads favorite places in the `favorites` table through a RoomDatabase, with each row
 * keyed by placeId and carrying a wishlist flag and an added timestamp. Inserts and removals are
 * suspend calls run through CoroutinesRoom.execute, and each wraps its statement in an explicit
 * transaction. allFavoriteIds returns place ids once, while observeFavoritePlaces and
 * observeIsFavorite return Flows that re-run their query when the tables they name change. The
 * insertion adapter and the shared delete statement are built once in the constructor and reused
 * by every later call. Place rows are joined from `restaurants` and mapped column by column into
 * PlaceEntity, with the shared Converters turning stored text into lists.
 */
package com.rallenex.app.data.local;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;


public final class FavoriteDao_Impl implements FavoriteDao {
    /**
     * Used only when reading place rows, to turn the openingHours, photoUrls and paymentMethods
     * text columns into lists.
     */
    private final Converters __converters = new Converters();
    private final RoomDatabase __db;
    /**
     * Built once and reused for every insert; its statement writes all four favorite columns in
     * one step.
     */
    private final EntityInsertionAdapter<FavoriteEntity> __insertionAdapterOfFavoriteEntity;
    /**
     * Reused across remove calls; remove acquires it for each call and hands it back afterwards,
     * so the compiled delete is not rebuilt each time.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemove;

    public FavoriteDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteEntity = new EntityInsertionAdapter<FavoriteEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, FavoriteEntity favorite) {
                // Bind indexes follow the column order in createQuery: 1 id, 2 placeId, 3
                // isWishlist as 1 or 0, 4 addedAt.
                statement.bindLong(1, favorite.getId());
                statement.bindString(2, favorite.getPlaceId());
                statement.bindLong(3, favorite.isWishlist() ? 1L : 0L);
                statement.bindLong(4, favorite.getAddedAt());
            }

            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL instead of the literal 0, while any other
                // id, such as 5, is kept as given. OR REPLACE means a row that conflicts on a
                // unique constraint is deleted and replaced rather than failing the insert.
                return "INSERT OR REPLACE INTO `favorites` (`id`,`placeId`,`isWishlist`,`addedAt`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // There is no isWishlist condition, so this deletes every row for the placeId,
                // both the favorite entry and the wishlist entry.
                return "DELETE FROM favorites WHERE placeId = ?";
            }
        };
    }

    /**
     * Returns an empty list because this class creates its own Converters instance directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.rallenex.app.data.local.FavoriteDao
    public Object allFavoriteIds(Continuation<? super List<String>> continuation) {
        // The query takes no bind arguments, hence the count of 0; the statement runs once and is
        // released in the finally block below.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT placeId FROM favorites", 0);
        // false means the query is not run inside a transaction; the CancellationSignal lets the
        // coroutine's cancellation cancel the running query.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<String>>() {
            @Override // java.util.concurrent.Callable
            public List<String> call() throws Exception {
                Cursor query = DBUtil.query(FavoriteDao_Impl.this.__db, statement, false, null);
                try {
                    // The list is sized from the cursor's row count, and an empty table returns an
                    // empty list rather than null.
                    ArrayList<String> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // Column 0 is placeId, the only column selected.
                        arrayList.add(query.getString(0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    // Release happens here because this query runs only once; the Flow-based reads
                    // below keep their statement until finalize instead.
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override // com.rallenex.app.data.local.FavoriteDao
    public Object insert(final FavoriteEntity favorite, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped, so endTransaction in the
                // finally block rolls the insert back.
                FavoriteDao_Impl.this.__db.beginTransaction();
                try {
                    FavoriteDao_Impl.this.__insertionAdapterOfFavoriteEntity.insert(favorite);
                    FavoriteDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FavoriteDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.rallenex.app.data.local.FavoriteDao
    public Flow observeFavoritePlaces(boolean wishlist) {
        // Only places that have a favorites row with a matching flag appear, ordered newest
        // f.addedAt first. Only r.* is selected, so the addedAt column read below comes from
        // restaurants, not from favorites.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT r.* FROM restaurants r\n           INNER JOIN favorites f ON f.placeId = r.id\n           WHERE f.isWishlist = ?\n           ORDER BY f.addedAt DESC", 1);
        // Binds the flag the same way the insertion adapter stores it: true becomes 1 and false
        // becomes 0.
        statement.bindLong(1, wishlist ? 1L : 0L);
        // Watching both tables means that a change to either one re-runs the query and emits a
        // fresh list.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"restaurants", "favorites"}, new Callable<List<PlaceEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<PlaceEntity> call() throws Exception {
                Cursor query = DBUtil.query(FavoriteDao_Impl.this.__db, statement, false, null);
                try {
                    // Column indexes are looked up by name once for each run, because r.* gives no
                    // fixed order; a column missing from restaurants throws here before any row is
                    // read.
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int indexOfSource = CursorUtil.getColumnIndexOrThrow(query, "source");
                    int indexOfName = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int indexOfCategoryId = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
                    int indexOfDescription = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int indexOfRating = CursorUtil.getColumnIndexOrThrow(query, "rating");
                    int indexOfReviewCount = CursorUtil.getColumnIndexOrThrow(query, "reviewCount");
                    int indexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(query, "priceLevel");
                    int indexOfPhone = CursorUtil.getColumnIndexOrThrow(query, "phone");
                    int indexOfWebsite = CursorUtil.getColumnIndexOrThrow(query, "website");
                    int indexOfEmail = CursorUtil.getColumnIndexOrThrow(query, "email");
                    int indexOfFacebook = CursorUtil.getColumnIndexOrThrow(query, "facebook");
                    int indexOfInstagram = CursorUtil.getColumnIndexOrThrow(query, "instagram");
                    int indexOfTiktok = CursorUtil.getColumnIndexOrThrow(query, "tiktok");
                    int indexOfAddress = CursorUtil.getColumnIndexOrThrow(query, "address");
                    int indexOfPostalCode = CursorUtil.getColumnIndexOrThrow(query, "postalCode");
                    int indexOfDistrict = CursorUtil.getColumnIndexOrThrow(query, "district");
                    int indexOfNearestStation = CursorUtil.getColumnIndexOrThrow(query, "nearestStation");
                    int indexOfLatitude = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                    int indexOfLongitude = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                    int indexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(query, "openingHours");
                    int indexOfOpenNow = CursorUtil.getColumnIndexOrThrow(query, "openNow");
                    int indexOfPhotoUrls = CursorUtil.getColumnIndexOrThrow(query, "photoUrls");
                    int indexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(query, "logoUrl");
                    int indexOfPaymentMethods = CursorUtil.getColumnIndexOrThrow(query, "paymentMethods");
                    int indexOfHasParking = CursorUtil.getColumnIndexOrThrow(query, "hasParking");
                    int indexOfHasWifi = CursorUtil.getColumnIndexOrThrow(query, "hasWifi");
                    int indexOfHasDelivery = CursorUtil.getColumnIndexOrThrow(query, "hasDelivery");
                    int indexOfHasTakeaway = CursorUtil.getColumnIndexOrThrow(query, "hasTakeaway");
                    int indexOfAcceptsReservations = CursorUtil.getColumnIndexOrThrow(query, "acceptsReservations");
                    int indexOfWheelchairAccessible = CursorUtil.getColumnIndexOrThrow(query, "wheelchairAccessible");
                    int indexOfHasHighChairs = CursorUtil.getColumnIndexOrThrow(query, "hasHighChairs");
                    int indexOfHalalCertificate = CursorUtil.getColumnIndexOrThrow(query, "halalCertificate");
                    int indexOfAddedAt = CursorUtil.getColumnIndexOrThrow(query, "addedAt");
                    int indexOfCachedAt = CursorUtil.getColumnIndexOrThrow(query, "cachedAt");
                    ArrayList<PlaceEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // id, source, name and categoryId are read without a null check, as are
                        // latitude, longitude, the three list text columns, addedAt and cachedAt;
                        // the remaining columns map SQL NULL to Java null.
                        String id = query.getString(indexOfId);
                        String source = query.getString(indexOfSource);
                        String name = query.getString(indexOfName);
                        String categoryId = query.getString(indexOfCategoryId);
                        String description = query.isNull(indexOfDescription) ? null : query.getString(indexOfDescription);
                        Double rating = query.isNull(indexOfRating) ? null : Double.valueOf(query.getDouble(indexOfRating));
                        Integer reviewCount = query.isNull(indexOfReviewCount) ? null : Integer.valueOf(query.getInt(indexOfReviewCount));
                        Integer priceLevel = query.isNull(indexOfPriceLevel) ? null : Integer.valueOf(query.getInt(indexOfPriceLevel));
                        String phone = query.isNull(indexOfPhone) ? null : query.getString(indexOfPhone);
                        String website = query.isNull(indexOfWebsite) ? null : query.getString(indexOfWebsite);
                        String email = query.isNull(indexOfEmail) ? null : query.getString(indexOfEmail);
                        String facebook = query.isNull(indexOfFacebook) ? null : query.getString(indexOfFacebook);
                        String instagram = query.isNull(indexOfInstagram) ? null : query.getString(indexOfInstagram);
                        String tiktok = query.isNull(indexOfTiktok) ? null : query.getString(indexOfTiktok);
                        String address = query.isNull(indexOfAddress) ? null : query.getString(indexOfAddress);
                        String postalCode = query.isNull(indexOfPostalCode) ? null : query.getString(indexOfPostalCode);
                        String district = query.isNull(indexOfDistrict) ? null : query.getString(indexOfDistrict);
                        String nearestStation = query.isNull(indexOfNearestStation) ? null : query.getString(indexOfNearestStation);
                        double latitude = query.getDouble(indexOfLatitude);
                        double longitude = query.getDouble(indexOfLongitude);
                        String openingHoursText = query.getString(indexOfOpeningHours);
                        // The stored text is passed unchanged to Converters.stringToList, which
                        // defines the list format.
                        List<String> openingHours = FavoriteDao_Impl.this.__converters.stringToList(openingHoursText);
                        Integer openNowValue = query.isNull(indexOfOpenNow) ? null : Integer.valueOf(query.getInt(indexOfOpenNow));
                        // Nullable booleans are stored as integers: NULL stays null, 0 becomes
                        // false, and any other value becomes true, so a stored 2 also reads as
                        // true.
                        Boolean openNow = openNowValue == null ? null : Boolean.valueOf(openNowValue.intValue() != 0);
                        String photoUrlsText = query.getString(indexOfPhotoUrls);
                        List<String> photoUrls = FavoriteDao_Impl.this.__converters.stringToList(photoUrlsText);
                        String logoUrl = query.isNull(indexOfLogoUrl) ? null : query.getString(indexOfLogoUrl);
                        String paymentMethodsText = query.getString(indexOfPaymentMethods);
                        List<String> paymentMethods = FavoriteDao_Impl.this.__converters.stringToList(paymentMethodsText);
                        Integer hasParkingValue = query.isNull(indexOfHasParking) ? null : Integer.valueOf(query.getInt(indexOfHasParking));
                        Boolean hasParking = hasParkingValue == null ? null : Boolean.valueOf(hasParkingValue.intValue() != 0);
                        Integer hasWifiValue = query.isNull(indexOfHasWifi) ? null : Integer.valueOf(query.getInt(indexOfHasWifi));
                        Boolean hasWifi = hasWifiValue == null ? null : Boolean.valueOf(hasWifiValue.intValue() != 0);
                        Integer hasDeliveryValue = query.isNull(indexOfHasDelivery) ? null : Integer.valueOf(query.getInt(indexOfHasDelivery));
                        Boolean hasDelivery = hasDeliveryValue == null ? null : Boolean.valueOf(hasDeliveryValue.intValue() != 0);
                        Integer hasTakeawayValue = query.isNull(indexOfHasTakeaway) ? null : Integer.valueOf(query.getInt(indexOfHasTakeaway));
                        Boolean hasTakeaway = hasTakeawayValue == null ? null : Boolean.valueOf(hasTakeawayValue.intValue() != 0);
                        Integer acceptsReservationsValue = query.isNull(indexOfAcceptsReservations) ? null : Integer.valueOf(query.getInt(indexOfAcceptsReservations));
                        Boolean acceptsReservations = acceptsReservationsValue == null ? null : Boolean.valueOf(acceptsReservationsValue.intValue() != 0);
                        Integer wheelchairAccessibleValue = query.isNull(indexOfWheelchairAccessible) ? null : Integer.valueOf(query.getInt(indexOfWheelchairAccessible));
                        Boolean wheelchairAccessible = wheelchairAccessibleValue == null ? null : Boolean.valueOf(wheelchairAccessibleValue.intValue() != 0);
                        Integer hasHighChairsValue = query.isNull(indexOfHasHighChairs) ? null : Integer.valueOf(query.getInt(indexOfHasHighChairs));
                        Boolean hasHighChairs = hasHighChairsValue == null ? null : Boolean.valueOf(hasHighChairsValue.intValue() != 0);
                        String halalCertificate = query.isNull(indexOfHalalCertificate) ? null : query.getString(indexOfHalalCertificate);
                        long addedAt = query.getLong(indexOfAddedAt);
                        long cachedAt = query.getLong(indexOfCachedAt);
                        // The argument order must match PlaceEntity's constructor exactly, because
                        // every value passed between the two Double coordinates and the nullable
                        // flags is positional.
                        arrayList.add(new PlaceEntity(id, source, name, categoryId, description, rating, reviewCount, priceLevel, phone, website, email, facebook, instagram, tiktok, address, postalCode, district, nearestStation, latitude, longitude, openingHours, openNow, photoUrls, logoUrl, paymentMethods, hasParking, hasWifi, hasDelivery, hasTakeaway, acceptsReservations, wheelchairAccessible, hasHighChairs, halalCertificate, addedAt, cachedAt));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the statement stays acquired because the
                    // Flow runs this callable again on each table change.
                    query.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the statement once the callable is no longer reachable, after the Flow
                // can no longer re-run the query.
                statement.release();
            }
        });
    }

    @Override // com.rallenex.app.data.local.FavoriteDao
    public Flow observeIsFavorite(String placeId) {
        // Only rows with isWishlist = 0 count, so a place saved only to the wishlist reports
        // false.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM favorites WHERE placeId = ? AND isWishlist = 0)", 1);
        // placeId is bound once when the Flow is created, and every re-run of the query reuses
        // that binding.
        statement.bindString(1, placeId);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"favorites"}, new Callable<Boolean>() {
            @Override // java.util.concurrent.Callable
            public Boolean call() throws Exception {
                Cursor query = DBUtil.query(FavoriteDao_Impl.this.__db, statement, false, null);
                try {
                    // EXISTS always yields one row holding 0 or 1; if moveToFirst still fails, the
                    // result falls back to false.
                    Boolean valueOf = query.moveToFirst() ? Boolean.valueOf(query.getInt(0) != 0) : Boolean.FALSE;
                    return valueOf;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override // com.rallenex.app.data.local.FavoriteDao
    public Object remove(final String placeId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The placeId is bound before the transaction opens; the statement is handed back
                // in the outer finally block even if binding or the delete fails.
                SupportSQLiteStatement statement = FavoriteDao_Impl.this.__preparedStmtOfRemove.acquire();
                statement.bindString(1, placeId);
                try {
                    FavoriteDao_Impl.this.__db.beginTransaction();
                    try {
                        // The affected-row count is ignored, so removing a placeId that has no
                        // rows still commits and returns normally.
                        statement.executeUpdateDelete();
                        FavoriteDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        FavoriteDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    // Handing the statement back here lets the next remove call reuse it, even
                    // when the transaction threw.
                    FavoriteDao_Impl.this.__preparedStmtOfRemove.release(statement);
                }
            }
        }, continuation);
    }
}
