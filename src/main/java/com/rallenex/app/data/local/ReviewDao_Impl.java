/*
 * Stores place reviews in Room and streams them per place. The photo URI list passes through
 * Converters in both directions, listToString on insert and stringToList on read, so the stored
 * text is whatever format those two agree on. observeForPlace returns a Flow that is re-queried
 * whenever the reviews table changes, and insert writes one review inside a transaction.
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
 * Implements ReviewDao over one RoomDatabase: the reviews of a place, newest first, and adding one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReviewDao_Impl implements ReviewDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReviewEntity> __insertionAdapterOfReviewEntity;

  // One Converters instance is shared by the insert adapter and the read path.
  private final Converters __converters = new Converters();

  public ReviewDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReviewEntity = new EntityInsertionAdapter<ReviewEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new review gets a generated id. OR ABORT throws
        // on a repeated id, and insert's transaction then rolls back.
        return "INSERT OR ABORT INTO `reviews` (`id`,`placeId`,`authorName`,`rating`,`comment`,`photoUris`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ReviewEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getPlaceId());
        statement.bindString(3, entity.getAuthorName());
        statement.bindLong(4, entity.getRating());
        statement.bindString(5, entity.getComment());
        // photoUris is stored as a single string column, and an empty list still goes through
        // listToString.
        statement.bindString(6, __converters.listToString(entity.getPhotoUris()));
        statement.bindLong(7, entity.getCreatedAt());
      }
    };
  }

  @Override
  public Flow<List<ReviewEntity>> observeForPlace(final String placeId) {
    // The filter uses the indexed placeId column, and createdAt DESC lists the newest review
    // first, so createdAt 200 comes before 100.
    final String _sql = "SELECT * FROM reviews WHERE placeId = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // placeId is bound once, so showing another place needs a new flow.
    _statement.bindString(1, placeId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"reviews"}, new Callable<List<ReviewEntity>>() {
      @Override
      public List<ReviewEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfPhotoUris = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUris");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final List<ReviewEntity> _result = new ArrayList<ReviewEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // stringToList rebuilds the photo list from the stored text, reversing the conversion
            // in the insert adapter.
            _result.add(new ReviewEntity(_cursor.getLong(_cursorIndexOfId),
                _cursor.getString(_cursorIndexOfPlaceId), _cursor.getString(_cursorIndexOfAuthorName),
                _cursor.getInt(_cursorIndexOfRating), _cursor.getString(_cursorIndexOfComment),
                __converters.stringToList(_cursor.getString(_cursorIndexOfPhotoUris)),
                _cursor.getLong(_cursorIndexOfCreatedAt)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is released only when the Callable is finalized, so every re-query can
        // reuse the bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public Object insert(final ReviewEntity review, final Continuation<? super Unit> $completion) {
    // true sends this to Room's write path, and the transaction means a failing insert leaves
    // nothing behind.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReviewEntity.insert(review);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converter classes are listed; this class creates its own Converters instance instead.
    return Collections.emptyList();
  }
}
