/*
 * Implements the local favorite-number DAO on a RoomDatabase. Two writes go through the adapters
 * built in the constructor, and two reads map rows into LocalContractFavoriteNumber objects. Each
 * write asserts that no suspending transaction is open, runs inside a transaction, is marked
 * successful, and is ended in finally, so an exception rolls it back. The reads differ only in
 * their WHERE clause. Both bind into a pooled RoomSQLiteQuery, resolve column indexes by name, and
 * close the cursor and release the statement in finally.
 */
package ai.braw.contacts.db.dao;

import ai.braw.contacts.db.LocalContractFavoriteNumber;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

public final class LocalFavoriteContactDao_Impl implements LocalFavoriteContactDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalContractFavoriteNumber> __insertionAdapterOfLocalContractFavoriteNumber;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLocalContractFavoriteNumber;

  public LocalFavoriteContactDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalContractFavoriteNumber = new LocalFavoriteContactDao_Impl$1(this, __db);
    this.__deletionAdapterOfLocalContractFavoriteNumber = new LocalFavoriteContactDao_Impl$2(this, __db);
  }

  @Override
  public long insertFavorite(final LocalContractFavoriteNumber favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the rowid that SQLite reports for the written row. When the
      // entity's id was 0, this is how the caller learns the newly assigned id.
      final long _result = __insertionAdapterOfLocalContractFavoriteNumber.insertAndReturnId(favorite);
      __db.setTransactionSuccessful();
      // Returning from inside try still runs finally, so endTransaction commits before the caller
      // receives the id.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavorite(final LocalContractFavoriteNumber favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes by id alone. A favorite that is no longer stored leaves the table unchanged
      // and still commits.
      __deletionAdapterOfLocalContractFavoriteNumber.handle(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocalContractFavoriteNumber> getFavoriteById(final long localContactId) {
    // Rows are matched on localContractId, the column bound from localContactId. One call can
    // return several numbers for a contact, or an empty list when there are none.
    final String _sql = "SELECT * FROM local_contact_favorite_number WHERE localContractId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localContactId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // getColumnIndexOrThrow throws if SELECT * lacks one of these columns, so a schema change
      // fails here rather than mapping the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "localContractId");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final List<LocalContractFavoriteNumber> _result = new ArrayList<LocalContractFavoriteNumber>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalContractFavoriteNumber _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLocalContractId;
        _tmpLocalContractId = _cursor.getLong(_cursorIndexOfLocalContractId);
        final String _tmpNumber;
        // A NULL number column becomes a null string, matching how the insert adapter binds a null
        // number.
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item = new LocalContractFavoriteNumber(_tmpId,_tmpLocalContractId,_tmpNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalContractFavoriteNumber> getAllFavorites() {
    // Reads the whole table with no filter or ORDER BY. Every row is built into the list at once,
    // so memory grows with the row count.
    final String _sql = "SELECT * FROM local_contact_favorite_number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "localContractId");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final List<LocalContractFavoriteNumber> _result = new ArrayList<LocalContractFavoriteNumber>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalContractFavoriteNumber _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLocalContractId;
        _tmpLocalContractId = _cursor.getLong(_cursorIndexOfLocalContractId);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item = new LocalContractFavoriteNumber(_tmpId,_tmpLocalContractId,_tmpNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as the filtered read: close the cursor first, then release the pooled
      // statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Only longs and strings are mapped, so no converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
