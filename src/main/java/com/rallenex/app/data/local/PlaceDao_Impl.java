/*
 * Maps PlaceEntity objects to and from rows of the SQLite table restaurants through Room,
 * implementing PlaceDao. Writes go through one upsertion adapter, which pairs an INSERT and an
 * UPDATE that bind 35 columns in the same order, and through one shared DELETE statement that
 * prunes rows by cachedAt. Reads build a RoomSQLiteQuery, run it on Room's executors via
 * CoroutinesRoom, and turn each cursor row back into a PlaceEntity. The readers undo the writers'
 * conversions: nullable values become SQL NULL, Booleans become 1 or 0, and lists become strings.
 * The Flow methods re-run their query each time Room reports that restaurants changed, while the
 * suspend methods run once and then release their statement.
 */
package com.rallenex.app.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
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

import kotlinx.coroutines.flow.Flow;


/**
 * Every method shares the RoomDatabase passed to the constructor. Three things must agree: the
 * column positions 1 to 35 in both binders, the column lists in the INSERT and UPDATE text, and
 * the argument order of the PlaceEntity constructor used by each reader. Adding, removing or
 * reordering a column therefore means editing all of them together, or values land in the wrong
 * columns or fields.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaceDao_Impl implements PlaceDao {
  // Database handle that every statement, transaction, query and Flow in this class goes through.
  // Transactions are opened with beginTransaction and closed with endTransaction in finally
  // blocks, so each method leaves the handle with no transaction of its own still open.
  private final RoomDatabase __db;

  // Combines the insertion and update adapters built in the constructor. Only upsert and upsertAll
  // use it, and both call it inside an explicit transaction.
  private final EntityUpsertionAdapter<PlaceEntity> __upsertionAdapterOfPlaceEntity;

  // One converter instance shared by both binders and by every reader. listToString flattens
  // openingHours, photoUrls and paymentMethods into single text columns, and stringToList rebuilds
  // them when rows are read. The two methods must stay inverse to each other, or lists change
  // shape on a round trip through the table.
  private final Converters __converters = new Converters();

  // Holds the compiled DELETE used by pruneStale. Each acquire must be paired with a release,
  // which pruneStale does in an outer finally, so the next call can reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfPruneStale;

  // Only wires up the adapters and the prune statement. The SQL text comes from each createQuery
  // override when a statement is first acquired, so building this object runs no SQL.
  public PlaceDao_Impl(RoomDatabase database) {
    this.__db = database;
    // Room's upsertion adapter first runs the INSERT from the first adapter. If that insert fails
    // with a uniqueness conflict, it runs the UPDATE from the second adapter for the same entity,
    // so one call either adds a row or overwrites the matching one.
    this.__upsertionAdapterOfPlaceEntity = new EntityUpsertionAdapter<PlaceEntity>(new EntityInsertionAdapter<PlaceEntity>(database) {
      // Fills the 35 INSERT placeholders in the column order of createQuery below. id, source,
      // name, categoryId, the two coordinates and the two timestamps are bound with no null
      // branch. Every other field is checked for null first, so a missing value is stored as SQL
      // NULL.
      @Override
      public void bind(SupportSQLiteStatement statement, PlaceEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getSource());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getCategoryId());
        // Nullable text columns all take this if/else shape. A null description becomes SQL NULL,
        // not an empty string, and readers turn it back into null through isNull, so a round trip
        // keeps the difference between absent and empty.
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        // Rating is a boxed Double, so the check keeps an unknown rating apart from 0.0. A rating
        // of 4.5 is stored as the REAL 4.5, while a place without a rating gets NULL.
        if (entity.getRating() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getRating());
        }
        // reviewCount is an Integer, widened to long for bindLong. A null count stays NULL rather
        // than 0, which matters because observeAll, observeByCategory and search all sort on this
        // column.
        if (entity.getReviewCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getReviewCount());
        }
        // priceLevel follows the same Integer rule as reviewCount. A level of 2 is stored as the
        // integer 2, and an unknown level as NULL.
        if (entity.getPriceLevel() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getPriceLevel());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPhone());
        }
        if (entity.getWebsite() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getWebsite());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getEmail());
        }
        if (entity.getFacebook() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFacebook());
        }
        if (entity.getInstagram() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getInstagram());
        }
        if (entity.getTiktok() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTiktok());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getAddress());
        }
        if (entity.getPostalCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getPostalCode());
        }
        if (entity.getDistrict() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDistrict());
        }
        if (entity.getNearestStation() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getNearestStation());
        }
        // Latitude and longitude are primitive doubles, so there is no null branch and every
        // written row gets two numeric coordinates.
        statement.bindDouble(19, entity.getLatitude());
        statement.bindDouble(20, entity.getLongitude());
        // The opening-hours list is flattened by the shared converter and bound with bindString,
        // with no null branch. Readers pass this same column to stringToList, so the stored format
        // is whatever listToString produces.
        final String _tmp = __converters.listToString(entity.getOpeningHours());
        statement.bindString(21, _tmp);
        // Booleans are stored three-state: true binds 1, false binds 0, and null binds NULL. For
        // example, openNow = false writes the integer 0, while an unknown openNow writes NULL,
        // which readers turn back into null rather than false.
        final Integer _tmp_1 = entity.getOpenNow() == null ? null : (entity.getOpenNow() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_1);
        }
        // photoUrls uses the same list-to-string path as openingHours, bound at position 23.
        final String _tmp_2 = __converters.listToString(entity.getPhotoUrls());
        statement.bindString(23, _tmp_2);
        if (entity.getLogoUrl() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getLogoUrl());
        }
        // paymentMethods is the third and last list column, stored as converter text at position
        // 25. Like the other two, it has no null branch.
        final String _tmp_3 = __converters.listToString(entity.getPaymentMethods());
        statement.bindString(25, _tmp_3);
        // The same 1/0/NULL Boolean mapping repeats for the seven flags from hasParking at
        // position 26 through hasHighChairs at position 32. If a flag moves, its position here and
        // in both createQuery strings must move with it.
        final Integer _tmp_4 = entity.getHasParking() == null ? null : (entity.getHasParking() ? 1 : 0);
        if (_tmp_4 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_4);
        }
        final Integer _tmp_5 = entity.getHasWifi() == null ? null : (entity.getHasWifi() ? 1 : 0);
        if (_tmp_5 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_5);
        }
        final Integer _tmp_6 = entity.getHasDelivery() == null ? null : (entity.getHasDelivery() ? 1 : 0);
        if (_tmp_6 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_6);
        }
        final Integer _tmp_7 = entity.getHasTakeaway() == null ? null : (entity.getHasTakeaway() ? 1 : 0);
        if (_tmp_7 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_7);
        }
        final Integer _tmp_8 = entity.getAcceptsReservations() == null ? null : (entity.getAcceptsReservations() ? 1 : 0);
        if (_tmp_8 == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, _tmp_8);
        }
        final Integer _tmp_9 = entity.getWheelchairAccessible() == null ? null : (entity.getWheelchairAccessible() ? 1 : 0);
        if (_tmp_9 == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, _tmp_9);
        }
        final Integer _tmp_10 = entity.getHasHighChairs() == null ? null : (entity.getHasHighChairs() ? 1 : 0);
        if (_tmp_10 == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, _tmp_10);
        }
        // halalCertificate is plain nullable text at position 33 and is bound like description.
        if (entity.getHalalCertificate() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getHalalCertificate());
        }
        // The two timestamps are primitive longs bound last. pruneStale compares cachedAt against
        // its cutoff, and newest sorts by addedAt, so these values drive both cleanup and recency.
        statement.bindLong(34, entity.getAddedAt());
        statement.bindLong(35, entity.getCachedAt());
      }

      // Names every column explicitly, in the same order as bind above. When the new row clashes
      // with an existing key, the statement throws, and the upsertion adapter treats that as the
      // signal to run the UPDATE.
      @Override
      public String createQuery() {
        return "INSERT INTO `restaurants` (`id`,`source`,`name`,`categoryId`,`description`,`rating`,`reviewCount`,`priceLevel`,`phone`,`website`,`email`,`facebook`,`instagram`,`tiktok`,`address`,`postalCode`,`district`,`nearestStation`,`latitude`,`longitude`,`openingHours`,`openNow`,`photoUrls`,`logoUrl`,`paymentMethods`,`hasParking`,`hasWifi`,`hasDelivery`,`hasTakeaway`,`acceptsReservations`,`wheelchairAccessible`,`hasHighChairs`,`halalCertificate`,`addedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<PlaceEntity>(database) {
      // Binds the same 35 values at the same positions as the insertion binder, then the id again
      // at position 36. Positions 1 to 35 of the two binders must stay identical so that an insert
      // and an update of one entity store the same row.
      @Override
      public void bind(SupportSQLiteStatement statement, PlaceEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getSource());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getCategoryId());
        // Null handling matches the insert binder exactly. An update with a null description
        // clears the stored description to NULL; it does not keep the old value.
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        if (entity.getRating() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getRating());
        }
        if (entity.getReviewCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getReviewCount());
        }
        if (entity.getPriceLevel() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getPriceLevel());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPhone());
        }
        if (entity.getWebsite() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getWebsite());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getEmail());
        }
        if (entity.getFacebook() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFacebook());
        }
        if (entity.getInstagram() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getInstagram());
        }
        if (entity.getTiktok() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTiktok());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getAddress());
        }
        if (entity.getPostalCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getPostalCode());
        }
        if (entity.getDistrict() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDistrict());
        }
        if (entity.getNearestStation() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getNearestStation());
        }
        statement.bindDouble(19, entity.getLatitude());
        statement.bindDouble(20, entity.getLongitude());
        // List columns are re-flattened on every update, so the stored text is always rebuilt from
        // the entity's current lists.
        final String _tmp = __converters.listToString(entity.getOpeningHours());
        statement.bindString(21, _tmp);
        // The Boolean encoding here must match the insert binder, or a row written by update would
        // read back differently from one written by insert.
        final Integer _tmp_1 = entity.getOpenNow() == null ? null : (entity.getOpenNow() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_1);
        }
        final String _tmp_2 = __converters.listToString(entity.getPhotoUrls());
        statement.bindString(23, _tmp_2);
        if (entity.getLogoUrl() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getLogoUrl());
        }
        final String _tmp_3 = __converters.listToString(entity.getPaymentMethods());
        statement.bindString(25, _tmp_3);
        final Integer _tmp_4 = entity.getHasParking() == null ? null : (entity.getHasParking() ? 1 : 0);
        if (_tmp_4 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_4);
        }
        final Integer _tmp_5 = entity.getHasWifi() == null ? null : (entity.getHasWifi() ? 1 : 0);
        if (_tmp_5 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_5);
        }
        final Integer _tmp_6 = entity.getHasDelivery() == null ? null : (entity.getHasDelivery() ? 1 : 0);
        if (_tmp_6 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_6);
        }
        final Integer _tmp_7 = entity.getHasTakeaway() == null ? null : (entity.getHasTakeaway() ? 1 : 0);
        if (_tmp_7 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_7);
        }
        final Integer _tmp_8 = entity.getAcceptsReservations() == null ? null : (entity.getAcceptsReservations() ? 1 : 0);
        if (_tmp_8 == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, _tmp_8);
        }
        final Integer _tmp_9 = entity.getWheelchairAccessible() == null ? null : (entity.getWheelchairAccessible() ? 1 : 0);
        if (_tmp_9 == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, _tmp_9);
        }
        final Integer _tmp_10 = entity.getHasHighChairs() == null ? null : (entity.getHasHighChairs() ? 1 : 0);
        if (_tmp_10 == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, _tmp_10);
        }
        if (entity.getHalalCertificate() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getHalalCertificate());
        }
        // addedAt is rewritten on update too, so the entity passed in decides the stored addedAt.
        // newest then orders by that value.
        statement.bindLong(34, entity.getAddedAt());
        statement.bindLong(35, entity.getCachedAt());
        // Position 36 fills WHERE id = ?, so the row matched is the one whose id equals the
        // entity's id. Column 1 sets id to the same value, so the key does not change.
        statement.bindString(36, entity.getId());
      }

      // Sets every column of the matched row, so an update replaces all stored fields with the
      // entity's values and merges nothing. A field left null in the entity clears the stored
      // value.
      @Override
      public String createQuery() {
        return "UPDATE `restaurants` SET `id` = ?,`source` = ?,`name` = ?,`categoryId` = ?,`description` = ?,`rating` = ?,`reviewCount` = ?,`priceLevel` = ?,`phone` = ?,`website` = ?,`email` = ?,`facebook` = ?,`instagram` = ?,`tiktok` = ?,`address` = ?,`postalCode` = ?,`district` = ?,`nearestStation` = ?,`latitude` = ?,`longitude` = ?,`openingHours` = ?,`openNow` = ?,`photoUrls` = ?,`logoUrl` = ?,`paymentMethods` = ?,`hasParking` = ?,`hasWifi` = ?,`hasDelivery` = ?,`hasTakeaway` = ?,`acceptsReservations` = ?,`wheelchairAccessible` = ?,`hasHighChairs` = ?,`halalCertificate` = ?,`addedAt` = ?,`cachedAt` = ? WHERE `id` = ?";
      }
    });
    // Shared prune statement. pruneStale acquires it, binds the cutoff, runs it and releases it,
    // so repeated prunes reuse one compiled DELETE.
    this.__preparedStmtOfPruneStale = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Deletes rows strictly older than the cutoff, except rows whose source is exactly ADMIN.
        // With a cutoff of 1000: a non-ADMIN row cached at 999 is deleted, a row cached at exactly
        // 1000 stays because the comparison is strict, and an ADMIN row cached at 5 stays.
        final String _query = "DELETE FROM restaurants WHERE cachedAt < ? AND source != 'ADMIN'";
        return _query;
      }
    };
  }

  // Inserts the place, or overwrites the existing row with the same id, in one transaction, so a
  // failure leaves the table as it was.
  @Override
  public Object upsert(final PlaceEntity place, final Continuation<? super Unit> $completion) {
    // true tells CoroutinesRoom that this work belongs on Room's transaction executor. The
    // beginTransaction and endTransaction calls inside the callable are what open and close the
    // transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The order is begin, write, mark successful, end. Because setTransactionSuccessful sits
        // after the upsert, an exception from the upsert skips it, and endTransaction in the
        // finally then discards the write.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfPlaceEntity.upsert(place);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Upserts the whole list in one transaction, so if any entity throws, nothing from the list is
  // kept. An empty list opens and commits a transaction that changes nothing.
  @Override
  public Object upsertAll(final List<PlaceEntity> places,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter processes each entity in list order, inserting or updating each one
          // separately. If two entries share an id, the later one's update overwrites the earlier
          // one's insert: ids a/X then a/Y leave one row named Y.
          __upsertionAdapterOfPlaceEntity.upsert(places);
          // Reached only after every entity was written. Without this call, endTransaction would
          // roll back the whole batch even though no exception was raised.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes cached rows whose cachedAt is below olderThan, keeping ADMIN rows. The comparison is
  // plain numeric, so callers must pass the cutoff in the same unit the writers used for cachedAt.
  @Override
  public Object pruneStale(final long olderThan, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens. The outer
        // try/finally releases it whether the delete succeeds, throws, or the transaction fails to
        // commit.
        final SupportSQLiteStatement _stmt = __preparedStmtOfPruneStale.acquire();
        // Position 1 is the only placeholder, the value in cachedAt < ?. For olderThan = 1000,
        // every non-ADMIN row cached at 999 or earlier is deleted.
        _stmt.bindLong(1, olderThan);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns how many rows were removed, but the count is not kept
            // and the call resolves to Unit.
            _stmt.executeUpdateDelete();
            // Marks the delete for commit. If executeUpdateDelete throws, this line is skipped and
            // endTransaction undoes any partial delete.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release sits in the outer finally, after endTransaction has run, so the statement is
          // freed on every path, including a failed delete.
          __preparedStmtOfPruneStale.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow that emits the full table ordered by reviewCount, highest first. SQLite treats
  // NULL as smaller than any number, so with DESC, rows with a NULL count come after all counted
  // rows. Room re-runs the query and emits a new list after each write to restaurants.
  @Override
  public Flow observeAll() {
    final String _sql = "SELECT * FROM restaurants ORDER BY reviewCount DESC";
    // No arguments, hence 0. This statement is reused for every emission of the Flow, so it is
    // released in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array lists what the Flow watches, and only invalidation of restaurants triggers a
    // re-query. false means each re-run is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"restaurants"}, new Callable<List<PlaceEntity>>() {
      @Override
      public List<PlaceEntity> call() throws Exception {
        // Runs the statement against the database with no cancellation signal. The cursor is
        // closed in the finally after every run, so many emissions do not leave many cursors open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, before the loop.
          // getColumnIndexOrThrow throws if a name is missing, so a column missing from the table
          // makes the whole read fail here rather than partway through.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewCount");
          final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLevel");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
          final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
          final int _cursorIndexOfTiktok = CursorUtil.getColumnIndexOrThrow(_cursor, "tiktok");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfNearestStation = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestStation");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
          final int _cursorIndexOfOpenNow = CursorUtil.getColumnIndexOrThrow(_cursor, "openNow");
          final int _cursorIndexOfPhotoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrls");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfPaymentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethods");
          final int _cursorIndexOfHasParking = CursorUtil.getColumnIndexOrThrow(_cursor, "hasParking");
          final int _cursorIndexOfHasWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWifi");
          final int _cursorIndexOfHasDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDelivery");
          final int _cursorIndexOfHasTakeaway = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTakeaway");
          final int _cursorIndexOfAcceptsReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptsReservations");
          final int _cursorIndexOfWheelchairAccessible = CursorUtil.getColumnIndexOrThrow(_cursor, "wheelchairAccessible");
          final int _cursorIndexOfHasHighChairs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHighChairs");
          final int _cursorIndexOfHalalCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "halalCertificate");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "addedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // Presized to the cursor's row count. An empty table yields an empty list, never null.
          final List<PlaceEntity> _result = new ArrayList<PlaceEntity>(_cursor.getCount());
          // Builds one PlaceEntity per row, reading each column into a local in the same order the
          // constructor below expects.
          while (_cursor.moveToNext()) {
            final PlaceEntity _item;
            final String _tmpId;
            // id, source, name and categoryId are read with getString and no isNull check,
            // matching the writers that bind them without a null branch.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpDescription;
            // Nullable text columns are checked with isNull first, so SQL NULL becomes null in the
            // entity. The same shape repeats for each nullable text column through
            // halalCertificate.
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Double _tmpRating;
            // The rating is boxed only when present. A stored NULL gives a null rating, not 0.0,
            // so an unrated place stays distinguishable from one rated zero.
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            }
            final Integer _tmpReviewCount;
            if (_cursor.isNull(_cursorIndexOfReviewCount)) {
              _tmpReviewCount = null;
            } else {
              // getInt narrows the stored integer to int, matching the Integer field that the
              // binder widened to long on the way in.
              _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
            }
            final Integer _tmpPriceLevel;
            if (_cursor.isNull(_cursorIndexOfPriceLevel)) {
              _tmpPriceLevel = null;
            } else {
              _tmpPriceLevel = _cursor.getInt(_cursorIndexOfPriceLevel);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpFacebook;
            if (_cursor.isNull(_cursorIndexOfFacebook)) {
              _tmpFacebook = null;
            } else {
              _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
            }
            final String _tmpInstagram;
            if (_cursor.isNull(_cursorIndexOfInstagram)) {
              _tmpInstagram = null;
            } else {
              _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
            }
            final String _tmpTiktok;
            if (_cursor.isNull(_cursorIndexOfTiktok)) {
              _tmpTiktok = null;
            } else {
              _tmpTiktok = _cursor.getString(_cursorIndexOfTiktok);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpDistrict;
            if (_cursor.isNull(_cursorIndexOfDistrict)) {
              _tmpDistrict = null;
            } else {
              _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            }
            final String _tmpNearestStation;
            if (_cursor.isNull(_cursorIndexOfNearestStation)) {
              _tmpNearestStation = null;
            } else {
              _tmpNearestStation = _cursor.getString(_cursorIndexOfNearestStation);
            }
            final double _tmpLatitude;
            // Coordinates are read with getDouble and no null check, mirroring the binders, which
            // always store both.
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final List<String> _tmpOpeningHours;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOpeningHours);
            // The stored text goes straight to stringToList, undoing the listToString call in the
            // binders, so openingHours comes back as a list.
            _tmpOpeningHours = __converters.stringToList(_tmp);
            final Boolean _tmpOpenNow;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOpenNow)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOpenNow);
            }
            // Reverses the Boolean encoding: NULL gives null, 0 gives false, and any other integer
            // gives true. A stored 1 reads as true, and so would a 2.
            _tmpOpenNow = _tmp_1 == null ? null : _tmp_1 != 0;
            final List<String> _tmpPhotoUrls;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPhotoUrls);
            _tmpPhotoUrls = __converters.stringToList(_tmp_2);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final List<String> _tmpPaymentMethods;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPaymentMethods);
            _tmpPaymentMethods = __converters.stringToList(_tmp_3);
            final Boolean _tmpHasParking;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHasParking)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasParking);
            }
            _tmpHasParking = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpHasWifi;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfHasWifi)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfHasWifi);
            }
            _tmpHasWifi = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpHasDelivery;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHasDelivery)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasDelivery);
            }
            _tmpHasDelivery = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpHasTakeaway;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfHasTakeaway)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfHasTakeaway);
            }
            _tmpHasTakeaway = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpAcceptsReservations;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAcceptsReservations)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfAcceptsReservations);
            }
            _tmpAcceptsReservations = _tmp_8 == null ? null : _tmp_8 != 0;
            final Boolean _tmpWheelchairAccessible;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfWheelchairAccessible)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfWheelchairAccessible);
            }
            _tmpWheelchairAccessible = _tmp_9 == null ? null : _tmp_9 != 0;
            final Boolean _tmpHasHighChairs;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfHasHighChairs)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfHasHighChairs);
            }
            _tmpHasHighChairs = _tmp_10 == null ? null : _tmp_10 != 0;
            final String _tmpHalalCertificate;
            if (_cursor.isNull(_cursorIndexOfHalalCertificate)) {
              _tmpHalalCertificate = null;
            } else {
              _tmpHalalCertificate = _cursor.getString(_cursorIndexOfHalalCertificate);
            }
            final long _tmpAddedAt;
            // Both timestamps are read as primitive longs. newest sorts by the first and
            // pruneStale filters by the second.
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            // Arguments follow the entity constructor's order. Many neighbours share a type, such
            // as phone, website and email, so a swapped pair would still compile but put values in
            // the wrong fields.
            _item = new PlaceEntity(_tmpId,_tmpSource,_tmpName,_tmpCategoryId,_tmpDescription,_tmpRating,_tmpReviewCount,_tmpPriceLevel,_tmpPhone,_tmpWebsite,_tmpEmail,_tmpFacebook,_tmpInstagram,_tmpTiktok,_tmpAddress,_tmpPostalCode,_tmpDistrict,_tmpNearestStation,_tmpLatitude,_tmpLongitude,_tmpOpeningHours,_tmpOpenNow,_tmpPhotoUrls,_tmpLogoUrl,_tmpPaymentMethods,_tmpHasParking,_tmpHasWifi,_tmpHasDelivery,_tmpHasTakeaway,_tmpAcceptsReservations,_tmpWheelchairAccessible,_tmpHasHighChairs,_tmpHalalCertificate,_tmpAddedAt,_tmpCachedAt);
            _result.add(_item);
          }
          // The list is returned after the loop finishes. The cursor is closed in the finally even
          // on this normal path.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement must stay valid for every re-run of this Flow, so it is released only
      // when this callable object is finalized by the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads the row with the given id once and resolves to that entity, or to null when no row has
  // that id.
  @Override
  public Object getById(final String id, final Continuation<? super PlaceEntity> $completion) {
    final String _sql = "SELECT * FROM restaurants WHERE id = ?";
    // One placeholder. The id is bound here, before the callable runs, so the query and its
    // argument are fixed when getById is called.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // This signal is handed to CoroutinesRoom.execute together with the callable. The cursor query
    // itself is given null.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read does not run in a transaction and goes to Room's query executor rather
    // than its transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PlaceEntity>() {
      @Override
      public PlaceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewCount");
          final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLevel");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
          final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
          final int _cursorIndexOfTiktok = CursorUtil.getColumnIndexOrThrow(_cursor, "tiktok");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfNearestStation = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestStation");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
          final int _cursorIndexOfOpenNow = CursorUtil.getColumnIndexOrThrow(_cursor, "openNow");
          final int _cursorIndexOfPhotoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrls");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfPaymentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethods");
          final int _cursorIndexOfHasParking = CursorUtil.getColumnIndexOrThrow(_cursor, "hasParking");
          final int _cursorIndexOfHasWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWifi");
          final int _cursorIndexOfHasDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDelivery");
          final int _cursorIndexOfHasTakeaway = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTakeaway");
          final int _cursorIndexOfAcceptsReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptsReservations");
          final int _cursorIndexOfWheelchairAccessible = CursorUtil.getColumnIndexOrThrow(_cursor, "wheelchairAccessible");
          final int _cursorIndexOfHasHighChairs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHighChairs");
          final int _cursorIndexOfHalalCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "halalCertificate");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "addedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final PlaceEntity _result;
          // moveToFirst returns false when no row matched, which leads to the null result below.
          // Only the first row would be read even if several matched.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Double _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            }
            final Integer _tmpReviewCount;
            if (_cursor.isNull(_cursorIndexOfReviewCount)) {
              _tmpReviewCount = null;
            } else {
              _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
            }
            final Integer _tmpPriceLevel;
            if (_cursor.isNull(_cursorIndexOfPriceLevel)) {
              _tmpPriceLevel = null;
            } else {
              _tmpPriceLevel = _cursor.getInt(_cursorIndexOfPriceLevel);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpFacebook;
            if (_cursor.isNull(_cursorIndexOfFacebook)) {
              _tmpFacebook = null;
            } else {
              _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
            }
            final String _tmpInstagram;
            if (_cursor.isNull(_cursorIndexOfInstagram)) {
              _tmpInstagram = null;
            } else {
              _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
            }
            final String _tmpTiktok;
            if (_cursor.isNull(_cursorIndexOfTiktok)) {
              _tmpTiktok = null;
            } else {
              _tmpTiktok = _cursor.getString(_cursorIndexOfTiktok);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpDistrict;
            if (_cursor.isNull(_cursorIndexOfDistrict)) {
              _tmpDistrict = null;
            } else {
              _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            }
            final String _tmpNearestStation;
            if (_cursor.isNull(_cursorIndexOfNearestStation)) {
              _tmpNearestStation = null;
            } else {
              _tmpNearestStation = _cursor.getString(_cursorIndexOfNearestStation);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final List<String> _tmpOpeningHours;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOpeningHours);
            _tmpOpeningHours = __converters.stringToList(_tmp);
            final Boolean _tmpOpenNow;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOpenNow)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOpenNow);
            }
            _tmpOpenNow = _tmp_1 == null ? null : _tmp_1 != 0;
            final List<String> _tmpPhotoUrls;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPhotoUrls);
            _tmpPhotoUrls = __converters.stringToList(_tmp_2);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final List<String> _tmpPaymentMethods;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPaymentMethods);
            _tmpPaymentMethods = __converters.stringToList(_tmp_3);
            final Boolean _tmpHasParking;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHasParking)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasParking);
            }
            _tmpHasParking = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpHasWifi;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfHasWifi)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfHasWifi);
            }
            _tmpHasWifi = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpHasDelivery;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHasDelivery)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasDelivery);
            }
            _tmpHasDelivery = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpHasTakeaway;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfHasTakeaway)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfHasTakeaway);
            }
            _tmpHasTakeaway = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpAcceptsReservations;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAcceptsReservations)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfAcceptsReservations);
            }
            _tmpAcceptsReservations = _tmp_8 == null ? null : _tmp_8 != 0;
            final Boolean _tmpWheelchairAccessible;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfWheelchairAccessible)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfWheelchairAccessible);
            }
            _tmpWheelchairAccessible = _tmp_9 == null ? null : _tmp_9 != 0;
            final Boolean _tmpHasHighChairs;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfHasHighChairs)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfHasHighChairs);
            }
            _tmpHasHighChairs = _tmp_10 == null ? null : _tmp_10 != 0;
            final String _tmpHalalCertificate;
            if (_cursor.isNull(_cursorIndexOfHalalCertificate)) {
              _tmpHalalCertificate = null;
            } else {
              _tmpHalalCertificate = _cursor.getString(_cursorIndexOfHalalCertificate);
            }
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            _result = new PlaceEntity(_tmpId,_tmpSource,_tmpName,_tmpCategoryId,_tmpDescription,_tmpRating,_tmpReviewCount,_tmpPriceLevel,_tmpPhone,_tmpWebsite,_tmpEmail,_tmpFacebook,_tmpInstagram,_tmpTiktok,_tmpAddress,_tmpPostalCode,_tmpDistrict,_tmpNearestStation,_tmpLatitude,_tmpLongitude,_tmpOpeningHours,_tmpOpenNow,_tmpPhotoUrls,_tmpLogoUrl,_tmpPaymentMethods,_tmpHasParking,_tmpHasWifi,_tmpHasDelivery,_tmpHasTakeaway,_tmpAcceptsReservations,_tmpWheelchairAccessible,_tmpHasHighChairs,_tmpHalalCertificate,_tmpAddedAt,_tmpCachedAt);
          } else {
            // The null here is what reaches the caller for an unknown id. No exception is thrown
            // for a missing row.
            _result = null;
          }
          return _result;
        } finally {
          // Cursor and statement are both freed after the single run. Unlike the Flow readers,
          // this one-shot query has nothing to reuse the statement for.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns at most limit rows, largest addedAt first. With limit 3 and rows added at 10, 40, 20
  // and 30, the result is the rows at 40, 30 and 20, in that order.
  @Override
  public Object newest(final int limit, final Continuation<? super List<PlaceEntity>> $completion) {
    final String _sql = "SELECT * FROM restaurants ORDER BY addedAt DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit is widened to long for LIMIT ?. SQLite treats a negative LIMIT as no limit, so -1
    // returns every row, while 0 returns an empty list.
    _statement.bindLong(_argIndex, limit);
    // As in getById, the signal goes to CoroutinesRoom.execute while the query call receives null.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PlaceEntity>>() {
      @Override
      public List<PlaceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewCount");
          final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLevel");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
          final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
          final int _cursorIndexOfTiktok = CursorUtil.getColumnIndexOrThrow(_cursor, "tiktok");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfNearestStation = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestStation");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
          final int _cursorIndexOfOpenNow = CursorUtil.getColumnIndexOrThrow(_cursor, "openNow");
          final int _cursorIndexOfPhotoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrls");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfPaymentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethods");
          final int _cursorIndexOfHasParking = CursorUtil.getColumnIndexOrThrow(_cursor, "hasParking");
          final int _cursorIndexOfHasWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWifi");
          final int _cursorIndexOfHasDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDelivery");
          final int _cursorIndexOfHasTakeaway = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTakeaway");
          final int _cursorIndexOfAcceptsReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptsReservations");
          final int _cursorIndexOfWheelchairAccessible = CursorUtil.getColumnIndexOrThrow(_cursor, "wheelchairAccessible");
          final int _cursorIndexOfHasHighChairs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHighChairs");
          final int _cursorIndexOfHalalCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "halalCertificate");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "addedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // Sized from the cursor, which already holds at most limit rows, so the list never grows
          // past limit entries.
          final List<PlaceEntity> _result = new ArrayList<PlaceEntity>(_cursor.getCount());
          // Rows arrive in addedAt order from SQL and are added in that order, so the list keeps
          // the newest-first order without re-sorting.
          while (_cursor.moveToNext()) {
            final PlaceEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Double _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            }
            final Integer _tmpReviewCount;
            if (_cursor.isNull(_cursorIndexOfReviewCount)) {
              _tmpReviewCount = null;
            } else {
              _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
            }
            final Integer _tmpPriceLevel;
            if (_cursor.isNull(_cursorIndexOfPriceLevel)) {
              _tmpPriceLevel = null;
            } else {
              _tmpPriceLevel = _cursor.getInt(_cursorIndexOfPriceLevel);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpFacebook;
            if (_cursor.isNull(_cursorIndexOfFacebook)) {
              _tmpFacebook = null;
            } else {
              _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
            }
            final String _tmpInstagram;
            if (_cursor.isNull(_cursorIndexOfInstagram)) {
              _tmpInstagram = null;
            } else {
              _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
            }
            final String _tmpTiktok;
            if (_cursor.isNull(_cursorIndexOfTiktok)) {
              _tmpTiktok = null;
            } else {
              _tmpTiktok = _cursor.getString(_cursorIndexOfTiktok);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpDistrict;
            if (_cursor.isNull(_cursorIndexOfDistrict)) {
              _tmpDistrict = null;
            } else {
              _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            }
            final String _tmpNearestStation;
            if (_cursor.isNull(_cursorIndexOfNearestStation)) {
              _tmpNearestStation = null;
            } else {
              _tmpNearestStation = _cursor.getString(_cursorIndexOfNearestStation);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final List<String> _tmpOpeningHours;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOpeningHours);
            _tmpOpeningHours = __converters.stringToList(_tmp);
            final Boolean _tmpOpenNow;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOpenNow)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOpenNow);
            }
            _tmpOpenNow = _tmp_1 == null ? null : _tmp_1 != 0;
            final List<String> _tmpPhotoUrls;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPhotoUrls);
            _tmpPhotoUrls = __converters.stringToList(_tmp_2);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final List<String> _tmpPaymentMethods;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPaymentMethods);
            _tmpPaymentMethods = __converters.stringToList(_tmp_3);
            final Boolean _tmpHasParking;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHasParking)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasParking);
            }
            _tmpHasParking = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpHasWifi;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfHasWifi)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfHasWifi);
            }
            _tmpHasWifi = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpHasDelivery;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHasDelivery)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasDelivery);
            }
            _tmpHasDelivery = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpHasTakeaway;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfHasTakeaway)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfHasTakeaway);
            }
            _tmpHasTakeaway = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpAcceptsReservations;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAcceptsReservations)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfAcceptsReservations);
            }
            _tmpAcceptsReservations = _tmp_8 == null ? null : _tmp_8 != 0;
            final Boolean _tmpWheelchairAccessible;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfWheelchairAccessible)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfWheelchairAccessible);
            }
            _tmpWheelchairAccessible = _tmp_9 == null ? null : _tmp_9 != 0;
            final Boolean _tmpHasHighChairs;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfHasHighChairs)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfHasHighChairs);
            }
            _tmpHasHighChairs = _tmp_10 == null ? null : _tmp_10 != 0;
            final String _tmpHalalCertificate;
            if (_cursor.isNull(_cursorIndexOfHalalCertificate)) {
              _tmpHalalCertificate = null;
            } else {
              _tmpHalalCertificate = _cursor.getString(_cursorIndexOfHalalCertificate);
            }
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            // Entities are built exactly as in observeAll, so an entity read here compares field
            // for field with one read from any other method.
            _item = new PlaceEntity(_tmpId,_tmpSource,_tmpName,_tmpCategoryId,_tmpDescription,_tmpRating,_tmpReviewCount,_tmpPriceLevel,_tmpPhone,_tmpWebsite,_tmpEmail,_tmpFacebook,_tmpInstagram,_tmpTiktok,_tmpAddress,_tmpPostalCode,_tmpDistrict,_tmpNearestStation,_tmpLatitude,_tmpLongitude,_tmpOpeningHours,_tmpOpenNow,_tmpPhotoUrls,_tmpLogoUrl,_tmpPaymentMethods,_tmpHasParking,_tmpHasWifi,_tmpHasDelivery,_tmpHasTakeaway,_tmpAcceptsReservations,_tmpWheelchairAccessible,_tmpHasHighChairs,_tmpHalalCertificate,_tmpAddedAt,_tmpCachedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both cursor and statement are released after the single run, whether the loop
          // completes or a column read throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow form of getById. It emits null while no row has the id, and emits again after every write
  // to restaurants, even a write that touched other rows, since invalidation is per table.
  @Override
  public Flow observeById(final String id) {
    final String _sql = "SELECT * FROM restaurants WHERE id = ?";
    // The id is bound once, so each re-run of this Flow reads the same id. A different id needs a
    // new call and a new Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Only the restaurants table is observed. Upserting or pruning any row there triggers a new
    // emission of this single-row Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"restaurants"}, new Callable<PlaceEntity>() {
      @Override
      public PlaceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewCount");
          final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLevel");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
          final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
          final int _cursorIndexOfTiktok = CursorUtil.getColumnIndexOrThrow(_cursor, "tiktok");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfNearestStation = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestStation");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
          final int _cursorIndexOfOpenNow = CursorUtil.getColumnIndexOrThrow(_cursor, "openNow");
          final int _cursorIndexOfPhotoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrls");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfPaymentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethods");
          final int _cursorIndexOfHasParking = CursorUtil.getColumnIndexOrThrow(_cursor, "hasParking");
          final int _cursorIndexOfHasWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWifi");
          final int _cursorIndexOfHasDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDelivery");
          final int _cursorIndexOfHasTakeaway = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTakeaway");
          final int _cursorIndexOfAcceptsReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptsReservations");
          final int _cursorIndexOfWheelchairAccessible = CursorUtil.getColumnIndexOrThrow(_cursor, "wheelchairAccessible");
          final int _cursorIndexOfHasHighChairs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHighChairs");
          final int _cursorIndexOfHalalCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "halalCertificate");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "addedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          final PlaceEntity _result;
          // moveToFirst doubles as the existence check. A deleted row makes the next emission
          // null, not an error.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Double _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            }
            final Integer _tmpReviewCount;
            if (_cursor.isNull(_cursorIndexOfReviewCount)) {
              _tmpReviewCount = null;
            } else {
              _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
            }
            final Integer _tmpPriceLevel;
            if (_cursor.isNull(_cursorIndexOfPriceLevel)) {
              _tmpPriceLevel = null;
            } else {
              _tmpPriceLevel = _cursor.getInt(_cursorIndexOfPriceLevel);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpFacebook;
            if (_cursor.isNull(_cursorIndexOfFacebook)) {
              _tmpFacebook = null;
            } else {
              _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
            }
            final String _tmpInstagram;
            if (_cursor.isNull(_cursorIndexOfInstagram)) {
              _tmpInstagram = null;
            } else {
              _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
            }
            final String _tmpTiktok;
            if (_cursor.isNull(_cursorIndexOfTiktok)) {
              _tmpTiktok = null;
            } else {
              _tmpTiktok = _cursor.getString(_cursorIndexOfTiktok);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpDistrict;
            if (_cursor.isNull(_cursorIndexOfDistrict)) {
              _tmpDistrict = null;
            } else {
              _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            }
            final String _tmpNearestStation;
            if (_cursor.isNull(_cursorIndexOfNearestStation)) {
              _tmpNearestStation = null;
            } else {
              _tmpNearestStation = _cursor.getString(_cursorIndexOfNearestStation);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final List<String> _tmpOpeningHours;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOpeningHours);
            _tmpOpeningHours = __converters.stringToList(_tmp);
            final Boolean _tmpOpenNow;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOpenNow)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOpenNow);
            }
            _tmpOpenNow = _tmp_1 == null ? null : _tmp_1 != 0;
            final List<String> _tmpPhotoUrls;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPhotoUrls);
            _tmpPhotoUrls = __converters.stringToList(_tmp_2);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final List<String> _tmpPaymentMethods;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPaymentMethods);
            _tmpPaymentMethods = __converters.stringToList(_tmp_3);
            final Boolean _tmpHasParking;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHasParking)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasParking);
            }
            _tmpHasParking = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpHasWifi;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfHasWifi)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfHasWifi);
            }
            _tmpHasWifi = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpHasDelivery;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHasDelivery)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasDelivery);
            }
            _tmpHasDelivery = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpHasTakeaway;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfHasTakeaway)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfHasTakeaway);
            }
            _tmpHasTakeaway = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpAcceptsReservations;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAcceptsReservations)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfAcceptsReservations);
            }
            _tmpAcceptsReservations = _tmp_8 == null ? null : _tmp_8 != 0;
            final Boolean _tmpWheelchairAccessible;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfWheelchairAccessible)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfWheelchairAccessible);
            }
            _tmpWheelchairAccessible = _tmp_9 == null ? null : _tmp_9 != 0;
            final Boolean _tmpHasHighChairs;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfHasHighChairs)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfHasHighChairs);
            }
            _tmpHasHighChairs = _tmp_10 == null ? null : _tmp_10 != 0;
            final String _tmpHalalCertificate;
            if (_cursor.isNull(_cursorIndexOfHalalCertificate)) {
              _tmpHalalCertificate = null;
            } else {
              _tmpHalalCertificate = _cursor.getString(_cursorIndexOfHalalCertificate);
            }
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            _result = new PlaceEntity(_tmpId,_tmpSource,_tmpName,_tmpCategoryId,_tmpDescription,_tmpRating,_tmpReviewCount,_tmpPriceLevel,_tmpPhone,_tmpWebsite,_tmpEmail,_tmpFacebook,_tmpInstagram,_tmpTiktok,_tmpAddress,_tmpPostalCode,_tmpDistrict,_tmpNearestStation,_tmpLatitude,_tmpLongitude,_tmpOpeningHours,_tmpOpenNow,_tmpPhotoUrls,_tmpLogoUrl,_tmpPaymentMethods,_tmpHasParking,_tmpHasWifi,_tmpHasDelivery,_tmpHasTakeaway,_tmpAcceptsReservations,_tmpWheelchairAccessible,_tmpHasHighChairs,_tmpHalalCertificate,_tmpAddedAt,_tmpCachedAt);
          } else {
            // A null emission means the row is absent at this moment. A later upsert with the same
            // id makes the Flow emit the entity again.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement stays bound until the
          // finalizer below, because the Flow re-uses it.
          _cursor.close();
        }
      }

      // Releases the id-bound statement once this callable is collected, which cannot happen while
      // the Flow that holds it is still referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the rows whose categoryId equals the argument exactly, most-reviewed first, with NULL
  // counts last. This is an equality test, unlike the substring LIKE test on categoryId in search.
  @Override
  public Flow observeByCategory(final String categoryId) {
    final String _sql = "SELECT * FROM restaurants WHERE categoryId = ? ORDER BY reviewCount DESC";
    // One placeholder, bound once with the category id, so the Flow stays on that category for its
    // whole life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryId);
    // Watches the whole restaurants table, so a write to a place in another category also re-runs
    // this query, and the Flow emits the matching list again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"restaurants"}, new Callable<List<PlaceEntity>>() {
      @Override
      public List<PlaceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewCount");
          final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLevel");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
          final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
          final int _cursorIndexOfTiktok = CursorUtil.getColumnIndexOrThrow(_cursor, "tiktok");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfNearestStation = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestStation");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
          final int _cursorIndexOfOpenNow = CursorUtil.getColumnIndexOrThrow(_cursor, "openNow");
          final int _cursorIndexOfPhotoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrls");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfPaymentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethods");
          final int _cursorIndexOfHasParking = CursorUtil.getColumnIndexOrThrow(_cursor, "hasParking");
          final int _cursorIndexOfHasWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWifi");
          final int _cursorIndexOfHasDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDelivery");
          final int _cursorIndexOfHasTakeaway = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTakeaway");
          final int _cursorIndexOfAcceptsReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptsReservations");
          final int _cursorIndexOfWheelchairAccessible = CursorUtil.getColumnIndexOrThrow(_cursor, "wheelchairAccessible");
          final int _cursorIndexOfHasHighChairs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHighChairs");
          final int _cursorIndexOfHalalCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "halalCertificate");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "addedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // An unknown category gives an empty list, not null, and the Flow still keeps watching
          // for writes.
          final List<PlaceEntity> _result = new ArrayList<PlaceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlaceEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Double _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            }
            final Integer _tmpReviewCount;
            if (_cursor.isNull(_cursorIndexOfReviewCount)) {
              _tmpReviewCount = null;
            } else {
              _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
            }
            final Integer _tmpPriceLevel;
            if (_cursor.isNull(_cursorIndexOfPriceLevel)) {
              _tmpPriceLevel = null;
            } else {
              _tmpPriceLevel = _cursor.getInt(_cursorIndexOfPriceLevel);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpFacebook;
            if (_cursor.isNull(_cursorIndexOfFacebook)) {
              _tmpFacebook = null;
            } else {
              _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
            }
            final String _tmpInstagram;
            if (_cursor.isNull(_cursorIndexOfInstagram)) {
              _tmpInstagram = null;
            } else {
              _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
            }
            final String _tmpTiktok;
            if (_cursor.isNull(_cursorIndexOfTiktok)) {
              _tmpTiktok = null;
            } else {
              _tmpTiktok = _cursor.getString(_cursorIndexOfTiktok);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpDistrict;
            if (_cursor.isNull(_cursorIndexOfDistrict)) {
              _tmpDistrict = null;
            } else {
              _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            }
            final String _tmpNearestStation;
            if (_cursor.isNull(_cursorIndexOfNearestStation)) {
              _tmpNearestStation = null;
            } else {
              _tmpNearestStation = _cursor.getString(_cursorIndexOfNearestStation);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final List<String> _tmpOpeningHours;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOpeningHours);
            _tmpOpeningHours = __converters.stringToList(_tmp);
            final Boolean _tmpOpenNow;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOpenNow)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOpenNow);
            }
            _tmpOpenNow = _tmp_1 == null ? null : _tmp_1 != 0;
            final List<String> _tmpPhotoUrls;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPhotoUrls);
            _tmpPhotoUrls = __converters.stringToList(_tmp_2);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final List<String> _tmpPaymentMethods;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPaymentMethods);
            _tmpPaymentMethods = __converters.stringToList(_tmp_3);
            final Boolean _tmpHasParking;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHasParking)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasParking);
            }
            _tmpHasParking = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpHasWifi;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfHasWifi)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfHasWifi);
            }
            _tmpHasWifi = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpHasDelivery;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHasDelivery)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasDelivery);
            }
            _tmpHasDelivery = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpHasTakeaway;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfHasTakeaway)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfHasTakeaway);
            }
            _tmpHasTakeaway = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpAcceptsReservations;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAcceptsReservations)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfAcceptsReservations);
            }
            _tmpAcceptsReservations = _tmp_8 == null ? null : _tmp_8 != 0;
            final Boolean _tmpWheelchairAccessible;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfWheelchairAccessible)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfWheelchairAccessible);
            }
            _tmpWheelchairAccessible = _tmp_9 == null ? null : _tmp_9 != 0;
            final Boolean _tmpHasHighChairs;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfHasHighChairs)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfHasHighChairs);
            }
            _tmpHasHighChairs = _tmp_10 == null ? null : _tmp_10 != 0;
            final String _tmpHalalCertificate;
            if (_cursor.isNull(_cursorIndexOfHalalCertificate)) {
              _tmpHalalCertificate = null;
            } else {
              _tmpHalalCertificate = _cursor.getString(_cursorIndexOfHalalCertificate);
            }
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            _item = new PlaceEntity(_tmpId,_tmpSource,_tmpName,_tmpCategoryId,_tmpDescription,_tmpRating,_tmpReviewCount,_tmpPriceLevel,_tmpPhone,_tmpWebsite,_tmpEmail,_tmpFacebook,_tmpInstagram,_tmpTiktok,_tmpAddress,_tmpPostalCode,_tmpDistrict,_tmpNearestStation,_tmpLatitude,_tmpLongitude,_tmpOpeningHours,_tmpOpenNow,_tmpPhotoUrls,_tmpLogoUrl,_tmpPaymentMethods,_tmpHasParking,_tmpHasWifi,_tmpHasDelivery,_tmpHasTakeaway,_tmpAcceptsReservations,_tmpWheelchairAccessible,_tmpHasHighChairs,_tmpHalalCertificate,_tmpAddedAt,_tmpCachedAt);
            _result.add(_item);
          }
          // Returns this emission's list. A later table write triggers a fresh query, which builds
          // a new list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Like the other Flow readers, releases its bound statement only at finalization, because
      // each re-run reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Finds rows where the text occurs anywhere in any of seven columns, most-reviewed first. The
  // search runs once and does not observe later writes.
  @Override
  public Object search(final String query, final Continuation<? super List<PlaceEntity>> $completion) {
    // Each of the seven columns gets its own '%' || ? || '%' pattern, and SQLite's LIKE ignores
    // ASCII case by default, so ram matches a name containing Ramen. A % or _ inside the query
    // keeps its LIKE wildcard meaning. A NULL column makes its test NULL, which OR treats as no
    // match, so the other columns still decide.
    final String _sql = "SELECT * FROM restaurants\n           WHERE name LIKE '%' || ? || '%'\n              OR address LIKE '%' || ? || '%'\n              OR district LIKE '%' || ? || '%'\n              OR postalCode LIKE '%' || ? || '%'\n              OR nearestStation LIKE '%' || ? || '%'\n              OR categoryId LIKE '%' || ? || '%'\n              OR description LIKE '%' || ? || '%'\n           ORDER BY reviewCount DESC";
    // Seven placeholders, one per LIKE, all given the same string. Adding or removing an OR clause
    // means changing this count and the binds below to match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    // Positions 1 to 7 are bound in the order of the WHERE clause: name, address, district,
    // postalCode, nearestStation, categoryId, description. Each receives the unchanged query text.
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindString(_argIndex, query);
    _argIndex = 3;
    _statement.bindString(_argIndex, query);
    _argIndex = 4;
    _statement.bindString(_argIndex, query);
    _argIndex = 5;
    _statement.bindString(_argIndex, query);
    _argIndex = 6;
    _statement.bindString(_argIndex, query);
    _argIndex = 7;
    _statement.bindString(_argIndex, query);
    // Passed to CoroutinesRoom.execute with the callable, as in the other one-shot reads. The
    // cursor query receives null.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PlaceEntity>>() {
      @Override
      public List<PlaceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewCount");
          final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLevel");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
          final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
          final int _cursorIndexOfTiktok = CursorUtil.getColumnIndexOrThrow(_cursor, "tiktok");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfNearestStation = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestStation");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
          final int _cursorIndexOfOpenNow = CursorUtil.getColumnIndexOrThrow(_cursor, "openNow");
          final int _cursorIndexOfPhotoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrls");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfPaymentMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethods");
          final int _cursorIndexOfHasParking = CursorUtil.getColumnIndexOrThrow(_cursor, "hasParking");
          final int _cursorIndexOfHasWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWifi");
          final int _cursorIndexOfHasDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDelivery");
          final int _cursorIndexOfHasTakeaway = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTakeaway");
          final int _cursorIndexOfAcceptsReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptsReservations");
          final int _cursorIndexOfWheelchairAccessible = CursorUtil.getColumnIndexOrThrow(_cursor, "wheelchairAccessible");
          final int _cursorIndexOfHasHighChairs = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHighChairs");
          final int _cursorIndexOfHalalCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "halalCertificate");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "addedAt");
          final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
          // No match in any column gives an empty list. A row matching several columns still
          // appears once, because the OR conditions filter rows rather than join them.
          final List<PlaceEntity> _result = new ArrayList<PlaceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlaceEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Double _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            }
            final Integer _tmpReviewCount;
            if (_cursor.isNull(_cursorIndexOfReviewCount)) {
              _tmpReviewCount = null;
            } else {
              _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
            }
            final Integer _tmpPriceLevel;
            if (_cursor.isNull(_cursorIndexOfPriceLevel)) {
              _tmpPriceLevel = null;
            } else {
              _tmpPriceLevel = _cursor.getInt(_cursorIndexOfPriceLevel);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpFacebook;
            if (_cursor.isNull(_cursorIndexOfFacebook)) {
              _tmpFacebook = null;
            } else {
              _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
            }
            final String _tmpInstagram;
            if (_cursor.isNull(_cursorIndexOfInstagram)) {
              _tmpInstagram = null;
            } else {
              _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
            }
            final String _tmpTiktok;
            if (_cursor.isNull(_cursorIndexOfTiktok)) {
              _tmpTiktok = null;
            } else {
              _tmpTiktok = _cursor.getString(_cursorIndexOfTiktok);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpDistrict;
            if (_cursor.isNull(_cursorIndexOfDistrict)) {
              _tmpDistrict = null;
            } else {
              _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            }
            final String _tmpNearestStation;
            if (_cursor.isNull(_cursorIndexOfNearestStation)) {
              _tmpNearestStation = null;
            } else {
              _tmpNearestStation = _cursor.getString(_cursorIndexOfNearestStation);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final List<String> _tmpOpeningHours;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOpeningHours);
            _tmpOpeningHours = __converters.stringToList(_tmp);
            final Boolean _tmpOpenNow;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOpenNow)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOpenNow);
            }
            _tmpOpenNow = _tmp_1 == null ? null : _tmp_1 != 0;
            final List<String> _tmpPhotoUrls;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPhotoUrls);
            _tmpPhotoUrls = __converters.stringToList(_tmp_2);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final List<String> _tmpPaymentMethods;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPaymentMethods);
            _tmpPaymentMethods = __converters.stringToList(_tmp_3);
            final Boolean _tmpHasParking;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHasParking)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasParking);
            }
            _tmpHasParking = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpHasWifi;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfHasWifi)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfHasWifi);
            }
            _tmpHasWifi = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpHasDelivery;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHasDelivery)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasDelivery);
            }
            _tmpHasDelivery = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpHasTakeaway;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfHasTakeaway)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfHasTakeaway);
            }
            _tmpHasTakeaway = _tmp_7 == null ? null : _tmp_7 != 0;
            final Boolean _tmpAcceptsReservations;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAcceptsReservations)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfAcceptsReservations);
            }
            _tmpAcceptsReservations = _tmp_8 == null ? null : _tmp_8 != 0;
            final Boolean _tmpWheelchairAccessible;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfWheelchairAccessible)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfWheelchairAccessible);
            }
            _tmpWheelchairAccessible = _tmp_9 == null ? null : _tmp_9 != 0;
            final Boolean _tmpHasHighChairs;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfHasHighChairs)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfHasHighChairs);
            }
            _tmpHasHighChairs = _tmp_10 == null ? null : _tmp_10 != 0;
            final String _tmpHalalCertificate;
            if (_cursor.isNull(_cursorIndexOfHalalCertificate)) {
              _tmpHalalCertificate = null;
            } else {
              _tmpHalalCertificate = _cursor.getString(_cursorIndexOfHalalCertificate);
            }
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            _item = new PlaceEntity(_tmpId,_tmpSource,_tmpName,_tmpCategoryId,_tmpDescription,_tmpRating,_tmpReviewCount,_tmpPriceLevel,_tmpPhone,_tmpWebsite,_tmpEmail,_tmpFacebook,_tmpInstagram,_tmpTiktok,_tmpAddress,_tmpPostalCode,_tmpDistrict,_tmpNearestStation,_tmpLatitude,_tmpLongitude,_tmpOpeningHours,_tmpOpenNow,_tmpPhotoUrls,_tmpLogoUrl,_tmpPaymentMethods,_tmpHasParking,_tmpHasWifi,_tmpHasDelivery,_tmpHasTakeaway,_tmpAcceptsReservations,_tmpWheelchairAccessible,_tmpHasHighChairs,_tmpHalalCertificate,_tmpAddedAt,_tmpCachedAt);
            _result.add(_item);
          }
          // Results keep the SQL order by reviewCount, with NULL counts after all counted rows.
          return _result;
        } finally {
          // The one-shot statement is released here with the cursor, whether the rows were read in
          // full or a read threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts every row in restaurants once. Unlike the Flow methods, it does not watch for changes.
  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM restaurants";
    // No arguments. The statement is released in the finally below because it runs only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields exactly one row even for an empty table, whose value is 0. The else
          // branch only covers a cursor that returns no row at all.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Column 0 is the only column in the result, the count itself, read as an int.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because this class creates its Converters instance directly in a field,
  // so no converter object needs to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
