/*
 * Implements the favorited-external-contact DAO on a RoomDatabase, with writes going through the
 * two adapters built in the constructor and reads mapping cursor rows into
 * TableFavoritedExternalContact objects. Each write runs in the same order: assert that no
 * suspending transaction is open, begin a transaction, call the adapter, mark the transaction
 * successful, and end it in finally, so an exception rolls the write back. Each read binds its
 * arguments into a pooled RoomSQLiteQuery and looks up column indexes by name. It then closes the
 * cursor and releases the statement in finally.
 */
package ai.braw.contacts.db.dao;

import ai.braw.contacts.db.TableFavoritedExternalContact;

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

public final class ContactFavoritedExternalContactDao_Impl implements ContactFavoritedExternalContactDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TableFavoritedExternalContact> __insertionAdapterOfTableFavoritedExternalContact;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTableFavoritedExternalContact;

  public ContactFavoritedExternalContactDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Both adapters keep this DAO and share its database. They are built once here and reused for
    // every call, which is why the fields are final.
    this.__insertionAdapterOfTableFavoritedExternalContact = new ContactFavoritedExternalContactDao_Impl$1(this, __db);
    this.__deletionAdapterOfTableFavoritedExternalContact = new ContactFavoritedExternalContactDao_Impl$2(this, __db);
  }

  @Override
  public void insertFavoritedExternalContact(final TableFavoritedExternalContact contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableFavoritedExternalContact.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      // If insert threw, setTransactionSuccessful never ran, so endTransaction rolls the insert
      // back instead of committing it.
      __db.endTransaction();
    }
  }

  @Override
  public void removeFavoritedExternalContact(final TableFavoritedExternalContact contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes by uniqueIdentifier alone. A contact with no stored row leaves the table
      // unchanged and still commits.
      __deletionAdapterOfTableFavoritedExternalContact.handle(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TableFavoritedExternalContact getFavoritedExternalContact(
      final String uniqueIdentifier) {
    final String _sql = "SELECT * FROM contact_favorited_external_contacts WHERE uniqueIdentifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL. Because `uniqueIdentifier = NULL` matches nothing, the
    // method then returns null.
    if (uniqueIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueIdentifier);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // getColumnIndexOrThrow throws when the SELECT * result lacks a named column, so a column
      // rename fails here instead of reading the wrong data.
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueIdentifier");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final TableFavoritedExternalContact _result;
      // Only the first row is read, so any further rows with the same identifier are ignored. An
      // empty result gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result = new TableFavoritedExternalContact(_tmpUniqueIdentifier,_tmpTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to Room's pool. Both run even
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableFavoritedExternalContact> getAllFavoritedExternalContacts() {
    final String _sql = "SELECT * FROM contact_favorited_external_contacts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUniqueIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueIdentifier");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // The list is presized to the row count and is empty, not null, when the table is empty.
      // With no ORDER BY, rows come back in whatever order SQLite returns them.
      final List<TableFavoritedExternalContact> _result = new ArrayList<TableFavoritedExternalContact>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableFavoritedExternalContact _item;
        final String _tmpUniqueIdentifier;
        if (_cursor.isNull(_cursorIndexOfUniqueIdentifier)) {
          _tmpUniqueIdentifier = null;
        } else {
          _tmpUniqueIdentifier = _cursor.getString(_cursorIndexOfUniqueIdentifier);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item = new TableFavoritedExternalContact(_tmpUniqueIdentifier,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The entity's columns are a string and a long, which bind directly, so the list of converters
   * is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
