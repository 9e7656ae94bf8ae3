/*
 * Stores and reads the app's local prayer rooms, place images, categories, certificates and users
 * through Room. Every write goes through write, which runs the adapter call inside one transaction
 * on Room's write path, so a failing row in a batch undoes the whole batch. The adapters are built
 * once in the constructor and reused for every call. Prayer rooms and categories use upsert
 * adapters that insert first and update the matching row on a key conflict, while users and
 * certificates rely on INSERT OR REPLACE. Reads return either a one-shot list or a Flow that
 * re-queries whenever its table changes.
 */
package com.rallenex.app.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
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
 * Implements MiscDao over one RoomDatabase: prayer rooms, images, categories, certificates and
 * users.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MiscDao_Impl implements MiscDao {
  // Database that every adapter and query runs against; write opens and closes its transactions.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImageEntity> __insertionAdapterOfImageEntity;

  private final EntityInsertionAdapter<CertificateEntity> __insertionAdapterOfCertificateEntity;

  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Each upsert adapter pairs an insert adapter with an update adapter: Room tries the insert and,
  // when it fails on a primary or unique key conflict, runs the update for that entity instead.
  private final EntityUpsertionAdapter<PrayerRoomEntity> __upsertionAdapterOfPrayerRoomEntity;

  private final EntityUpsertionAdapter<CategoryEntity> __upsertionAdapterOfCategoryEntity;

  // Reusable compiled DELETE; acquire and release hand it to one caller at a time.
  private final SharedSQLiteStatement __preparedStmtOfClearUsers;

  public MiscDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageEntity = new EntityInsertionAdapter<ImageEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new ImageEntity with the default id gets a
        // rowid from SQLite. OR ABORT makes a duplicate id throw, and write then rolls back every
        // image of the batch.
        return "INSERT OR ABORT INTO `images` (`id`,`placeId`,`url`,`isLogo`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ImageEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getPlaceId());
        statement.bindString(3, entity.getUrl());
        // isLogo is stored as the integer 1 or 0; imagesForPlace reads any non-zero value back as
        // true.
        statement.bindLong(4, entity.isLogo() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfCertificateEntity = new EntityInsertionAdapter<CertificateEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes a row with the same id and writes the new one, so a certificate with
        // a known id overwrites the stored one while id 0 adds a new row.
        return "INSERT OR REPLACE INTO `certificates` (`id`,`placeId`,`issuer`,`validUntil`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CertificateEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getPlaceId());
        statement.bindString(3, entity.getIssuer());
        // A null validUntil is stored as SQL NULL rather than 0.
        if (entity.getValidUntil() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getValidUntil());
        }
      }
    };
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif here because uid is a caller-supplied string key; OR REPLACE lets
        // upsertUser overwrite a stored user with the same uid.
        return "INSERT OR REPLACE INTO `users` (`uid`,`displayName`,`email`,`photoUrl`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserEntity entity) {
        statement.bindString(1, entity.getId());
        bindNullable(statement, 2, entity.getDisplayName());
        bindNullable(statement, 3, entity.getEmail());
        bindNullable(statement, 4, entity.getPhotoUrl());
      }
    };
    this.__upsertionAdapterOfPrayerRoomEntity = new EntityUpsertionAdapter<PrayerRoomEntity>(new EntityInsertionAdapter<PrayerRoomEntity>(__db) {
      @Override
      public String createQuery() {
        // A plain INSERT, so a clashing id raises the constraint error that the upsertion adapter
        // catches before falling back to the update below. An id of 0 becomes NULL and always
        // inserts a new row.
        return "INSERT INTO `prayer_rooms` (`id`,`name`,`address`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final PrayerRoomEntity entity) {
        bindPrayerRoom(statement, entity);
      }
    }, new EntityDeletionOrUpdateAdapter<PrayerRoomEntity>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 5 get the same bindings as the insert, and position 6 repeats the id for
        // the WHERE clause. For example, a room with id 7 runs SET id = 7, ... WHERE id = 7.
        return "UPDATE `prayer_rooms` SET `id` = ?,`name` = ?,`address` = ?,`latitude` = ?,`longitude` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final PrayerRoomEntity entity) {
        bindPrayerRoom(statement, entity);
        statement.bindLong(6, entity.getId());
      }
    });
    this.__upsertionAdapterOfCategoryEntity = new EntityUpsertionAdapter<CategoryEntity>(new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Category ids are strings and have no nullif, so every category keeps the id it was given
        // and a repeated id goes to the update.
        return "INSERT INTO `categories` (`id`,`emoji`,`sortOrder`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CategoryEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getEmoji());
        statement.bindLong(3, entity.getSortOrder());
      }
    }, new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE `categories` SET `id` = ?,`emoji` = ?,`sortOrder` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CategoryEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getEmoji());
        statement.bindLong(3, entity.getSortOrder());
        statement.bindString(4, entity.getId());
      }
    });
    this.__preparedStmtOfClearUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM users";
      }
    };
  }

  // Binds a nullable string at a 1-based parameter index and writes SQL NULL for null.
  private static void bindNullable(final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Fills positions 1 to 5 in the column order that the prayer room insert and update statements
  // share; address is the only nullable column.
  private static void bindPrayerRoom(final SupportSQLiteStatement statement,
      final PrayerRoomEntity entity) {
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getName());
    bindNullable(statement, 3, entity.getAddress());
    statement.bindDouble(4, entity.getLatitude());
    statement.bindDouble(5, entity.getLongitude());
  }

  /** Runs one write in a transaction that rolls back when it throws. */
  private Object write(final Runnable body, final Continuation<? super Unit> $completion) {
    // true marks this as a write, so Room runs the Callable on its transaction path and delivers
    // the result through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          body.run();
          // This is reached only when body returns normally. Otherwise endTransaction rolls back,
          // so an exception from body leaves nothing written.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertPrayerRooms(final List<PrayerRoomEntity> rooms,
      final Continuation<? super Unit> $completion) {
    // A list that mixes new rooms (id 0) with known ids inserts the new ones and updates the known
    // ones, all in one transaction.
    return write(() -> __upsertionAdapterOfPrayerRoomEntity.upsert(rooms), $completion);
  }

  @Override
  public Flow<List<PrayerRoomEntity>> observePrayerRooms() {
    // The statement is acquired once per flow with no arguments. It lives as long as the flow's
    // Callable and is released in finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM prayer_rooms", 0);
    // false means the read is not wrapped in a transaction. The table list makes Room rerun call
    // whenever prayer_rooms is written, emitting a fresh list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"prayer_rooms"}, new Callable<List<PrayerRoomEntity>>() {
      @Override
      public List<PrayerRoomEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          // The list is presized to the row count; an empty table yields an empty list, never
          // null.
          final List<PrayerRoomEntity> _result = new ArrayList<PrayerRoomEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // address is read as null when its column is NULL, so the nullable field round-trips.
            _result.add(new PrayerRoomEntity(_cursor.getLong(_cursorIndexOfId),
                _cursor.getString(_cursorIndexOfName),
                _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress),
                _cursor.getDouble(_cursorIndexOfLatitude), _cursor.getDouble(_cursorIndexOfLongitude)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releasing here rather than in call keeps the statement usable for every re-query while
        // the flow is alive.
        _statement.release();
      }
    });
  }

  @Override
  public Object insertImages(final List<ImageEntity> images,
      final Continuation<? super Unit> $completion) {
    // Because of OR ABORT and the transaction, a single duplicate id fails the whole list.
    return write(() -> __insertionAdapterOfImageEntity.insert(images), $completion);
  }

  @Override
  public Object imagesForPlace(final String placeId,
      final Continuation<? super List<ImageEntity>> $completion) {
    // This is a one-shot query: the statement is bound now and released in the finally below after
    // its single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM images WHERE placeId = ?", 1);
    _statement.bindString(1, placeId);
    // The CancellationSignal lets Room cancel the running query when the calling coroutine is
    // cancelled.
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<List<ImageEntity>>() {
      @Override
      public List<ImageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIsLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogo");
          final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // isLogo maps any non-zero integer to true.
            _result.add(new ImageEntity(_cursor.getLong(_cursorIndexOfId),
                _cursor.getString(_cursorIndexOfPlaceId), _cursor.getString(_cursorIndexOfUrl),
                _cursor.getInt(_cursorIndexOfIsLogo) != 0));
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after the cursor closes, because unlike the flow queries it
          // is never run again.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertCategories(final List<CategoryEntity> categories,
      final Continuation<? super Unit> $completion) {
    return write(() -> __upsertionAdapterOfCategoryEntity.upsert(categories), $completion);
  }

  @Override
  public Object insertCertificate(final CertificateEntity certificate,
      final Continuation<? super Unit> $completion) {
    return write(() -> __insertionAdapterOfCertificateEntity.insert(certificate), $completion);
  }

  @Override
  public Object upsertUser(final UserEntity user, final Continuation<? super Unit> $completion) {
    // This goes through the OR REPLACE insert adapter, so an existing uid is replaced rather than
    // rejected.
    return write(() -> __insertionAdapterOfUserEntity.insert(user), $completion);
  }

  @Override
  public Object clearUsers(final Continuation<? super Unit> $completion) {
    return write(() -> {
      // acquire hands out the shared compiled statement, and the release in finally returns it
      // even if the delete throws.
      final SupportSQLiteStatement _stmt = __preparedStmtOfClearUsers.acquire();
      try {
        _stmt.executeUpdateDelete();
      } finally {
        __preparedStmtOfClearUsers.release(_stmt);
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because none of the entities here needs a type converter.
    return Collections.emptyList();
  }
}
