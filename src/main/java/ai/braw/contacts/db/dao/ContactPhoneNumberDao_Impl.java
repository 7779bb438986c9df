/*
 * Implements the phone-number DAO on a RoomDatabase. Insert, delete and update each run one of
 * three adapters built in the constructor, and one query returns the numbers of a single contact.
 * Each write asserts that no suspending transaction is open, wraps the adapter call in a
 * transaction, marks it successful and ends it in finally, so an exception rolls it back. The read
 * binds the contact id into a pooled query, maps each row into a TableContactPhoneNumber, and then
 * frees the cursor and statement.
 */
package ai.braw.contacts.db.dao;

import ai.braw.contacts.db.TableContactPhoneNumber;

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

public final class ContactPhoneNumberDao_Impl implements ContactPhoneNumberDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TableContactPhoneNumber> __insertionAdapterOfTableContactPhoneNumber;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTableContactPhoneNumber;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTableContactPhoneNumber;

  public ContactPhoneNumberDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTableContactPhoneNumber = new ContactPhoneNumberDao_Impl$1(this, __db);
    this.__deletionAdapterOfTableContactPhoneNumber = new ContactPhoneNumberDao_Impl$2(this, __db);
    this.__updateAdapterOfTableContactPhoneNumber = new ContactPhoneNumberDao_Impl$3(this, __db);
  }

  @Override
  public void insertPhoneNumber(final TableContactPhoneNumber phoneNumber) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert aborts on an existing non-zero id, the exception skips
      // setTransactionSuccessful, and the transaction ends without writing anything.
      __insertionAdapterOfTableContactPhoneNumber.insert(phoneNumber);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePhoneNumber(final TableContactPhoneNumber phoneNumber) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTableContactPhoneNumber.handle(phoneNumber);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePhoneNumber(final TableContactPhoneNumber phoneNumber) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle matches by id. When no row has this id, the call completes without changing
      // anything.
      __updateAdapterOfTableContactPhoneNumber.handle(phoneNumber);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TableContactPhoneNumber> getPhoneNumbersByContactId(final long contactId) {
    final String _sql = "SELECT * FROM contact_phone_numbers WHERE contactId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // contactId is a primitive long, so there is no null case to bind here, unlike the
    // string-keyed lookup in the favorited-contact DAO.
    _statement.bindLong(_argIndex, contactId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      // With no ORDER BY the row order is unspecified. A contact with no numbers gives an empty
      // list.
      final List<TableContactPhoneNumber> _result = new ArrayList<TableContactPhoneNumber>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableContactPhoneNumber _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpContactId;
        _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
        final String _tmpPhoneNumber;
        // A NULL phoneNumber column becomes a null string in the entity, the same form the
        // adapters bind back as NULL.
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item = new TableContactPhoneNumber(_tmpId,_tmpContactId,_tmpPhoneNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every mapped column is a long or a string, so no converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
