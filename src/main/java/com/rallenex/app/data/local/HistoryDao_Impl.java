/*
 * Implements HistoryDao on a Room database. It records search queries and place visits, clears the
 * search history, and reads that history back. The writes are suspend calls. Each runs through
 * CoroutinesRoom.execute inside an explicit transaction, using insert adapters and a shared delete
 * statement that the constructor builds once. The reads either return a one-shot list of recent
 * visit ids or expose Flows that re-run their query when the tables they name change.
 * observeVisitedPlaces joins visit history to the restaurants table and maps each row into a
 * PlaceEntity, turning list columns back into lists through Converters and integer flags into
 * nullable Booleans.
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


/**
 * All fields are set in the constructor and never reassigned, so one instance can serve every call
 * on the database it was built with. Each query method acquires its own RoomSQLiteQuery per call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
  // The database that every statement, transaction and Flow in this class runs against; the
  // adapters and the shared statement are bound to it at construction.
  private final RoomDatabase __db;

  // Builds and binds the insert for search_history rows; insertSearch reuses it on every call.
  private final EntityInsertionAdapter<SearchHistoryEntity> __insertionAdapterOfSearchHistoryEntity;

  // Turns the stored text of list columns back into List<String> when observeVisitedPlaces reads a
  // place row. It is created here rather than supplied from outside, which is why
  // getRequiredConverters returns nothing.
  private final Converters __converters = new Converters();

  // Insert for visit_history rows, used only by insertVisit.
  private final EntityInsertionAdapter<VisitEntity> __insertionAdapterOfVisitEntity;

  // Holds the DELETE for search_history so clearSearchHistory can reuse a compiled statement
  // instead of preparing one per call. Every acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfClearSearchHistory;

  // Builds every reusable statement once; the methods below rely on these final fields being set
  // before any of them runs.
  public HistoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryEntity = new EntityInsertionAdapter<SearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, leaving the key for SQLite to assign. For
        // example, an entry built with id 0 gets a fresh id, while one with id 7 is stored as 7.
        // OR ABORT means an id that already exists makes the insert throw instead of replacing the
        // row.
        return "INSERT OR ABORT INTO `search_history` (`id`,`query`,`searchedAt`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SearchHistoryEntity entity) {
        // Parameter indexes follow the column list in createQuery: 1 is id, 2 is query, 3 is
        // searchedAt. Reordering one side without the other would store values in the wrong
        // columns.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getQuery());
        statement.bindLong(3, entity.getSearchedAt());
      }
    };
    this.__insertionAdapterOfVisitEntity = new EntityInsertionAdapter<VisitEntity>(__db) {
      @Override
      public String createQuery() {
        // Same id handling as the search insert: 0 becomes NULL so the database assigns the key,
        // and a clash with an existing id aborts the insert.
        return "INSERT OR ABORT INTO `visit_history` (`id`,`placeId`,`visitedAt`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final VisitEntity entity) {
        // Index 2 carries the place id as text and index 3 the visit time, matching the column
        // order in createQuery.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getPlaceId());
        statement.bindLong(3, entity.getVisitedAt());
      }
    };
    // Compiled once and handed out by acquire; release returns it so the next call can reuse it.
    this.__preparedStmtOfClearSearchHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history";
        return _query;
      }
    };
  }

  // Suspends until the row is written; passing true to execute runs the callable as a
  // transactional write.
  @Override
  public Object insertSearch(final SearchHistoryEntity entry,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert all-or-nothing. If insert throws,
        // setTransactionSuccessful is skipped, endTransaction rolls back, and the exception
        // reaches the caller through the continuation.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchHistoryEntity.insert(entry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Works like insertSearch but writes one visit row. Each call adds a new row, so repeat visits
  // to the same place pile up, and recentVisitIds and observeVisitedPlaces order their results by
  // them.
  @Override
  public Object insertVisit(final VisitEntity visit, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVisitEntity.insert(visit);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every search_history row in one statement. An already empty table is not an error, and
  // the call still completes with Unit.
  @Override
  public Object clearSearchHistory(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction begins and released in the outer finally, after
        // endTransaction, so the statement goes back even when the delete or the commit fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSearchHistory.acquire();
        try {
          __db.beginTransaction();
          try {
            // Deletes all rows; the count of affected rows is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearSearchHistory.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow that re-runs the query each time search_history changes, emitting the latest 20
  // entries newest first. An empty table yields an empty list.
  @Override
  public Flow observeSearchHistory() {
    final String _sql = "SELECT * FROM search_history ORDER BY searchedAt DESC LIMIT 20";
    // No arguments are bound. The statement is kept for the life of the Flow rather than released
    // after each run, because the callable runs again on every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"search_history"}, new Callable<List<SearchHistoryEntity>>() {
      @Override
      public List<SearchHistoryEntity> call() throws Exception {
        // false skips copying the cursor, and null means this read has no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow makes a
          // missing column fail the read instead of returning values from the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
          final int _cursorIndexOfSearchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "searchedAt");
          // Capacity is set to the row count, which the LIMIT caps at 20.
          final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchHistoryEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpQuery;
            _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
            final long _tmpSearchedAt;
            _tmpSearchedAt = _cursor.getLong(_cursorIndexOfSearchedAt);
            // id, query and searchedAt are read without null checks, and each row becomes one
            // entity in query order.
            _item = new SearchHistoryEntity(_tmpId,_tmpQuery,_tmpSearchedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query only when the callable object is finalized, after nothing holds it any
      // more; releasing it earlier would break later re-runs of the Flow.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of the place ids from the 100 most recent visits, newest first. Nothing groups
  // the rows, so a place visited several times appears once per visit: visits A at 10, B at 20 and
  // A at 30 give [A, B, A].
  @Override
  public Object recentVisitIds(final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT placeId FROM visit_history ORDER BY visitedAt DESC LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means this read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Column 0 is the only selected column, placeId, so no name lookup is needed.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow methods, this query runs only once, so it is released together with
          // the cursor in finally.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists up to 50 restaurants that have at least one visit, each listed once, ordered by its
  // latest visit. The Flow re-emits whenever restaurants or visit_history changes.
  @Override
  public Flow observeVisitedPlaces() {
    // The subquery collapses visit_history to one row per placeId holding its newest visitedAt.
    // Visits A at 10, B at 20 and A at 30 give lastVisit A=30 and B=20, so the result order is [A,
    // B]. The inner join drops any visit whose placeId matches no restaurants.id.
    final String _sql = "SELECT r.* FROM restaurants r\n           INNER JOIN (SELECT placeId, MAX(visitedAt) AS lastVisit FROM visit_history GROUP BY placeId) v\n           ON v.placeId = r.id\n           ORDER BY v.lastVisit DESC LIMIT 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are watched: a new visit can change the order, and an edited restaurant row
    // changes the data returned.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"restaurants",
        "visit_history"}, new Callable<List<PlaceEntity>>() {
      @Override
      public List<PlaceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // r.* limits the cursor to restaurants columns, so the subquery's placeId and lastVisit
          // serve only for matching and ordering and are never read.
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
          final List<PlaceEntity> _result = new ArrayList<PlaceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlaceEntity _item;
            final String _tmpId;
            // id, source, name and categoryId are read without null checks, while the optional
            // text and number columns below are checked with isNull first.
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
            // Nullable numbers use boxed types and an isNull check, because getDouble and getInt
            // alone cannot report NULL. A missing rating stays null instead of becoming 0.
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
            // Coordinates are primitive doubles read directly, with no null branch.
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final List<String> _tmpOpeningHours;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOpeningHours);
            // The stored text goes as is to Converters.stringToList, which decides how it becomes
            // a list. photoUrls and paymentMethods follow the same path.
            _tmpOpeningHours = __converters.stringToList(_tmp);
            final Boolean _tmpOpenNow;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOpenNow)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfOpenNow);
            }
            // Flags are stored as integers: NULL stays null, 0 becomes false and any other value
            // becomes true, so a stored 2 reads as true. The same rule applies to each has... and
            // accepts... flag below.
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
            // addedAt and cachedAt are read as plain longs with no null branch.
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            // Arguments follow PlaceEntity's constructor order exactly. Adding or moving a column
            // means updating the index lookup, the read and this call together.
            _item = new PlaceEntity(_tmpId,_tmpSource,_tmpName,_tmpCategoryId,_tmpDescription,_tmpRating,_tmpReviewCount,_tmpPriceLevel,_tmpPhone,_tmpWebsite,_tmpEmail,_tmpFacebook,_tmpInstagram,_tmpTiktok,_tmpAddress,_tmpPostalCode,_tmpDistrict,_tmpNearestStation,_tmpLatitude,_tmpLongitude,_tmpOpeningHours,_tmpOpenNow,_tmpPhotoUrls,_tmpLogoUrl,_tmpPaymentMethods,_tmpHasParking,_tmpHasWifi,_tmpHasDelivery,_tmpHasTakeaway,_tmpAcceptsReservations,_tmpWheelchairAccessible,_tmpHasHighChairs,_tmpHalalCertificate,_tmpAddedAt,_tmpCachedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in observeSearchHistory, the query is released only when the callable is finalized,
      // since every change re-runs it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because Converters is instantiated inside this class, so the database needs no converter
  // instance supplied to it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
