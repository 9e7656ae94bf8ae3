/*
 * Keeps offers in Room and streams those whose validUntil lies after a given instant.
 * observeActive builds a Flow that reruns its query each time the offers table changes. insertAll
 * writes a whole batch in one transaction, so a failing row leaves none of the batch written. The
 * single insertion adapter is built in the constructor and reused for every call.
 */
package com.rallenex.app.data.local;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements OfferDao over one RoomDatabase: offers still valid at a given time, and adding them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfferDao_Impl implements OfferDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfferEntity> __insertionAdapterOfOfferEntity;

  public OfferDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfferEntity = new EntityInsertionAdapter<OfferEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a new id. OR ABORT makes a duplicate
        // id throw, which rolls back insertAll's transaction.
        return "INSERT OR ABORT INTO `offers` (`id`,`placeId`,`title`,`description`,`validUntil`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final OfferEntity entity) {
        statement.bindLong(1, entity.getId());
        // placeId and validUntil are the nullable columns, and null is stored as SQL NULL.
        if (entity.getPlaceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPlaceId());
        }
        statement.bindString(3, entity.getTitle());
        statement.bindString(4, entity.getDescription());
        if (entity.getValidUntil() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getValidUntil());
        }
        statement.bindString(6, entity.getType());
      }
    };
  }

  @Override
  public Flow<List<OfferEntity>> observeActive(final long now) {
    // A row with a NULL validUntil never matches, because NULL > now is not true, so an offer
    // without an end date never appears. Ascending order puts the offer that ends soonest first.
    final String _sql = "SELECT * FROM offers WHERE validUntil > ? ORDER BY validUntil";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // now is bound once here, so every re-query of this flow compares against that same instant.
    // With now = 1000, an offer valid until 1500 stays in the results after 1500 has passed until
    // a new flow is made with a later now.
    _statement.bindLong(1, now);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"offers"}, new Callable<List<OfferEntity>>() {
      @Override
      public List<OfferEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "validUntil");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<OfferEntity> _result = new ArrayList<OfferEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Nullable columns are checked with isNull first, so NULL comes back as null rather
            // than 0.
            _result.add(new OfferEntity(_cursor.getLong(_cursorIndexOfId),
                _cursor.isNull(_cursorIndexOfPlaceId) ? null : _cursor.getString(_cursorIndexOfPlaceId),
                _cursor.getString(_cursorIndexOfTitle), _cursor.getString(_cursorIndexOfDescription),
                _cursor.isNull(_cursorIndexOfValidUntil) ? null : _cursor.getLong(_cursorIndexOfValidUntil),
                _cursor.getString(_cursorIndexOfType)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is released when the Callable is finalized, which keeps it bound for all
        // re-queries.
        _statement.release();
      }
    });
  }

  @Override
  public Object insertAll(final List<OfferEntity> offers,
      final Continuation<? super Unit> $completion) {
    // true routes the work to Room's write path, and the result arrives through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOfferEntity.insert(offers);
          // This is reached only when every insert succeeded; otherwise endTransaction rolls the
          // batch back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
