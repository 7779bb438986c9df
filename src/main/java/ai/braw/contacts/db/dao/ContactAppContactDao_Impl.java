/*
 * Implements ContactAppContactDao over one Room database, storing TableAppContact objects in the
 * contact_app_contacts table. Writes pass the entity to one of three statement adapters built in
 * the constructor and run inside a transaction that commits only if the adapter call returns
 * without throwing. Reads acquire a pooled query, bind any argument, run it on the calling thread,
 * look up each column by name, turn each row into a TableAppContact, and then close the cursor and
 * release the query in finally. Single-row lookups return null on no match and list lookups return
 * an empty list; getLocalFavoriteContacts reads a second table into LocalContractFavoriteNumber
 * objects.
 */
package ai.braw.contacts.db.dao;

import ai.braw.contacts.db.LocalContractFavoriteNumber;
import ai.braw.contacts.db.TableAppContact;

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

public final class ContactAppContactDao_Impl implements ContactAppContactDao {
  /**
   * Shared by every method: the three adapters are bound to it, and each transaction and query
   * runs on it.
   */
  private final RoomDatabase __db;

  /**
   * Runs the INSERT OR REPLACE statement for both insertContact and insertContacts.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTableAppContact;

  /**
   * Runs the delete-by-id statement used by deleteContact.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTableAppContact;

  /**
   * Runs the update-by-id statement used by updateContact.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTableAppContact;

  /**
   * Builds the three adapters once, all on the given database, so every later write reuses them
   * instead of building a new adapter per call.
   */
  public ContactAppContactDao_Impl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfTableAppContact = new ContactAppContactDao_Impl$1(this, database);
    this.__deletionAdapterOfTableAppContact = new ContactAppContactDao_Impl$2(this, database);
    this.__updateAdapterOfTableAppContact = new ContactAppContactDao_Impl$3(this, database);
  }

  /**
   * No type converters are needed, because every column maps to a String, long, int or boolean, or
   * to a nullable Long or Boolean, and the conversions are done inline below.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts one contact in its own transaction and returns the rowid SQLite reports for the new
   * row. The contact object itself is not given that id here, so callers read it from the return
   * value.
   */
  @Override
  public long insertContact(TableAppContact contact) {
    // Throws if the caller is inside a Room suspending transaction, which this blocking call
    // cannot take part in; the check comes before the transaction begins.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns the rowid of the inserted row, e.g. 12 if SQLite stored the row as 12. With OR
      // REPLACE this is the new row even when an old conflicting row was removed first.
      long _result = this.__insertionAdapterOfTableAppContact.insertAndReturnId(contact);
      // This line is reached only if the insert did not throw. Without this mark, endTransaction
      // rolls the insert back.
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      // Placed in finally so the transaction always ends. It commits when marked successful and
      // rolls back otherwise, e.g. after an exception from the insert.
      this.__db.endTransaction();
    }
  }

  /**
   * Inserts every contact in the list within one transaction, so either all rows are written or,
   * if any insert throws, none are; an empty list writes nothing. Each element goes through the
   * same OR REPLACE SQL, so a later element with the same nonzero id as an earlier one replaces
   * it.
   */
  @Override
  public void insertContacts(List<TableAppContact> contacts) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Runs the insert SQL once per element, in list order.
      this.__insertionAdapterOfTableAppContact.insert(contacts);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id matches the contact's id, inside a transaction. handle returns the
   * number of rows deleted, which this void method does not pass on.
   */
  @Override
  public void deleteContact(TableAppContact contact) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Only the contact's id is bound, so a contact object with stale field values still deletes
      // the row with its id.
      this.__deletionAdapterOfTableAppContact.handle(contact);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the row with the contact's id, inside a transaction. As with delete,
   * the affected-row count is not returned, and a contact whose id has no row changes nothing and
   * raises no error.
   */
  @Override
  public void updateContact(TableAppContact contact) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // A constraint failure from OR ABORT throws here, skipping setTransactionSuccessful so the
      // finally block rolls back.
      this.__updateAdapterOfTableAppContact.handle(contact);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Loads every row of contact_app_contacts into a new list, in the order SQLite returns them,
   * since there is no ORDER BY. An empty table gives an empty list, never null.
   */
  @Override
  public List<TableAppContact> getAllContacts() {
    final String _sql = "SELECT * FROM contact_app_contacts";
    // Takes a pooled query object sized for zero arguments. It must be released after use, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and returns a cursor that stays open until the finally
    // block closes it.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the table's column order. A missing column throws IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "numbers");
      final int _cursorIndexOfIsFavorited = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorited");
      final int _cursorIndexOfIsLocalContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalContact");
      final int _cursorIndexOfLocalContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "localContactId");
      final int _cursorIndexOfServerContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverContactId");
      final int _cursorIndexOfIsUploadServerSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadServerSuccess");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfAvatarColor = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarColor");
      // Presized to the row count so the list does not have to grow while it is filled.
      final List<TableAppContact> _result = new ArrayList<TableAppContact>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, e.g. three rows
      // give three iterations and zero rows give none.
      while (_cursor.moveToNext()) {
        final TableAppContact _item;
        final long _tmpId;
        // id, the two flags and avatarColor are read without a null check, because they map to
        // primitive constructor arguments.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAvatarUrl;
        // Nullable text columns are checked with isNull first, so SQL NULL becomes a Java null
        // rather than a string.
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpNumbers;
        if (_cursor.isNull(_cursorIndexOfNumbers)) {
          _tmpNumbers = null;
        } else {
          _tmpNumbers = _cursor.getString(_cursorIndexOfNumbers);
        }
        final boolean _tmpIsFavorited;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorited);
        // Any nonzero value reads as true, e.g. 1 or 2 gives true and 0 gives false.
        _tmpIsFavorited = _tmp != 0;
        final boolean _tmpIsLocalContact;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocalContact);
        _tmpIsLocalContact = _tmp_1 != 0;
        final Long _tmpLocalContactId;
        if (_cursor.isNull(_cursorIndexOfLocalContactId)) {
          _tmpLocalContactId = null;
        } else {
          _tmpLocalContactId = _cursor.getLong(_cursorIndexOfLocalContactId);
        }
        final Long _tmpServerContactId;
        if (_cursor.isNull(_cursorIndexOfServerContactId)) {
          _tmpServerContactId = null;
        } else {
          _tmpServerContactId = _cursor.getLong(_cursorIndexOfServerContactId);
        }
        final Boolean _tmpIsUploadServerSuccess;
        final Integer _tmp_2;
        // This is a tri-state read: NULL gives null, 0 gives false and any other integer gives
        // true, matching the NULL, 0 and 1 that the adapters write.
        if (_cursor.isNull(_cursorIndexOfIsUploadServerSuccess)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsUploadServerSuccess);
        }
        if (_tmp_2 == null) {
          _tmpIsUploadServerSuccess = null;
        } else {
          _tmpIsUploadServerSuccess = _tmp_2 != 0;
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final int _tmpAvatarColor;
        _tmpAvatarColor = _cursor.getInt(_cursorIndexOfAvatarColor);
        // Arguments follow the constructor's positional order, which is the column order of the
        // insert SQL. Swapping two arguments of the same type, e.g. firstName and lastName, would
        // still compile.
        _item = new TableAppContact(_tmpId,_tmpAvatarUrl,_tmpFirstName,_tmpLastName,_tmpNumbers,_tmpIsFavorited,_tmpIsLocalContact,_tmpLocalContactId,_tmpServerContactId,_tmpIsUploadServerSuccess,_tmpNote,_tmpAvatarColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, and both steps run
      // even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only rows whose isFavorited is stored as exactly 1, the value the adapters write for
   * true. Rows are mapped exactly as in getAllContacts, and none gives an empty list.
   */
  @Override
  public List<TableAppContact> getFavoritedContacts() {
    final String _sql = "SELECT * FROM contact_app_contacts WHERE isFavorited = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    // The query object has no arguments to bind, so it runs straight after acquire.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "numbers");
      final int _cursorIndexOfIsFavorited = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorited");
      final int _cursorIndexOfIsLocalContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalContact");
      final int _cursorIndexOfLocalContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "localContactId");
      final int _cursorIndexOfServerContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverContactId");
      final int _cursorIndexOfIsUploadServerSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadServerSuccess");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfAvatarColor = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarColor");
      final List<TableAppContact> _result = new ArrayList<TableAppContact>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableAppContact _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpNumbers;
        if (_cursor.isNull(_cursorIndexOfNumbers)) {
          _tmpNumbers = null;
        } else {
          _tmpNumbers = _cursor.getString(_cursorIndexOfNumbers);
        }
        final boolean _tmpIsFavorited;
        final int _tmp;
        // The read side still treats any nonzero value as true, but only rows that passed the = 1
        // filter reach this line.
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorited);
        _tmpIsFavorited = _tmp != 0;
        final boolean _tmpIsLocalContact;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocalContact);
        _tmpIsLocalContact = _tmp_1 != 0;
        final Long _tmpLocalContactId;
        if (_cursor.isNull(_cursorIndexOfLocalContactId)) {
          _tmpLocalContactId = null;
        } else {
          _tmpLocalContactId = _cursor.getLong(_cursorIndexOfLocalContactId);
        }
        final Long _tmpServerContactId;
        if (_cursor.isNull(_cursorIndexOfServerContactId)) {
          _tmpServerContactId = null;
        } else {
          _tmpServerContactId = _cursor.getLong(_cursorIndexOfServerContactId);
        }
        final Boolean _tmpIsUploadServerSuccess;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsUploadServerSuccess)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsUploadServerSuccess);
        }
        if (_tmp_2 == null) {
          _tmpIsUploadServerSuccess = null;
        } else {
          _tmpIsUploadServerSuccess = _tmp_2 != 0;
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final int _tmpAvatarColor;
        _tmpAvatarColor = _cursor.getInt(_cursorIndexOfAvatarColor);
        // Every returned item has isFavorited true, because of the WHERE clause.
        _item = new TableAppContact(_tmpId,_tmpAvatarUrl,_tmpFirstName,_tmpLastName,_tmpNumbers,_tmpIsFavorited,_tmpIsLocalContact,_tmpLocalContactId,_tmpServerContactId,_tmpIsUploadServerSuccess,_tmpNote,_tmpAvatarColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one contact flagged isLocalContact = 1, or null when there is none. With limit 1 and
   * no ORDER BY, SQL does not fix which local row comes back when several exist.
   */
  @Override
  public TableAppContact getFirstLocalContacts() {
    // limit 1 keeps the cursor to at most one row, so only a single TableAppContact is built.
    final String _sql = "SELECT * FROM contact_app_contacts WHERE isLocalContact = 1 limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "numbers");
      final int _cursorIndexOfIsFavorited = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorited");
      final int _cursorIndexOfIsLocalContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalContact");
      final int _cursorIndexOfLocalContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "localContactId");
      final int _cursorIndexOfServerContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverContactId");
      final int _cursorIndexOfIsUploadServerSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadServerSuccess");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfAvatarColor = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarColor");
      final TableAppContact _result;
      // moveToFirst is false on an empty cursor, which leads to the null result below.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpNumbers;
        if (_cursor.isNull(_cursorIndexOfNumbers)) {
          _tmpNumbers = null;
        } else {
          _tmpNumbers = _cursor.getString(_cursorIndexOfNumbers);
        }
        final boolean _tmpIsFavorited;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorited);
        _tmpIsFavorited = _tmp != 0;
        final boolean _tmpIsLocalContact;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocalContact);
        _tmpIsLocalContact = _tmp_1 != 0;
        final Long _tmpLocalContactId;
        if (_cursor.isNull(_cursorIndexOfLocalContactId)) {
          _tmpLocalContactId = null;
        } else {
          _tmpLocalContactId = _cursor.getLong(_cursorIndexOfLocalContactId);
        }
        final Long _tmpServerContactId;
        if (_cursor.isNull(_cursorIndexOfServerContactId)) {
          _tmpServerContactId = null;
        } else {
          _tmpServerContactId = _cursor.getLong(_cursorIndexOfServerContactId);
        }
        final Boolean _tmpIsUploadServerSuccess;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsUploadServerSuccess)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsUploadServerSuccess);
        }
        if (_tmp_2 == null) {
          _tmpIsUploadServerSuccess = null;
        } else {
          _tmpIsUploadServerSuccess = _tmp_2 != 0;
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final int _tmpAvatarColor;
        _tmpAvatarColor = _cursor.getInt(_cursorIndexOfAvatarColor);
        // The result is built from the only row the cursor can hold.
        _result = new TableAppContact(_tmpId,_tmpAvatarUrl,_tmpFirstName,_tmpLastName,_tmpNumbers,_tmpIsFavorited,_tmpIsLocalContact,_tmpLocalContactId,_tmpServerContactId,_tmpIsUploadServerSuccess,_tmpNote,_tmpAvatarColor);
      } else {
        // Null, not an exception, signals that no local contact was found.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every contact stored with isLocalContact = 1. If there are none, the result is an empty
   * list.
   */
  @Override
  public List<TableAppContact> getAllLocalContacts() {
    final String _sql = "SELECT * FROM contact_app_contacts WHERE isLocalContact = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "numbers");
      final int _cursorIndexOfIsFavorited = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorited");
      final int _cursorIndexOfIsLocalContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalContact");
      final int _cursorIndexOfLocalContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "localContactId");
      final int _cursorIndexOfServerContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverContactId");
      final int _cursorIndexOfIsUploadServerSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadServerSuccess");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfAvatarColor = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarColor");
      final List<TableAppContact> _result = new ArrayList<TableAppContact>(_cursor.getCount());
      // Each pass builds one contact from the current row. The isLocalContact value read below is
      // true for every row here, because of the filter.
      while (_cursor.moveToNext()) {
        final TableAppContact _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpNumbers;
        if (_cursor.isNull(_cursorIndexOfNumbers)) {
          _tmpNumbers = null;
        } else {
          _tmpNumbers = _cursor.getString(_cursorIndexOfNumbers);
        }
        final boolean _tmpIsFavorited;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorited);
        _tmpIsFavorited = _tmp != 0;
        final boolean _tmpIsLocalContact;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocalContact);
        _tmpIsLocalContact = _tmp_1 != 0;
        final Long _tmpLocalContactId;
        if (_cursor.isNull(_cursorIndexOfLocalContactId)) {
          _tmpLocalContactId = null;
        } else {
          _tmpLocalContactId = _cursor.getLong(_cursorIndexOfLocalContactId);
        }
        final Long _tmpServerContactId;
        if (_cursor.isNull(_cursorIndexOfServerContactId)) {
          _tmpServerContactId = null;
        } else {
          _tmpServerContactId = _cursor.getLong(_cursorIndexOfServerContactId);
        }
        final Boolean _tmpIsUploadServerSuccess;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsUploadServerSuccess)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsUploadServerSuccess);
        }
        if (_tmp_2 == null) {
          _tmpIsUploadServerSuccess = null;
        } else {
          _tmpIsUploadServerSuccess = _tmp_2 != 0;
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final int _tmpAvatarColor;
        _tmpAvatarColor = _cursor.getInt(_cursorIndexOfAvatarColor);
        // Items are added in cursor order, which is not sorted by any column.
        _item = new TableAppContact(_tmpId,_tmpAvatarUrl,_tmpFirstName,_tmpLastName,_tmpNumbers,_tmpIsFavorited,_tmpIsLocalContact,_tmpLocalContactId,_tmpServerContactId,_tmpIsUploadServerSuccess,_tmpNote,_tmpAvatarColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up the row with the given id and returns it, or null if no row has that id. If several
   * rows matched, only the first would be read.
   */
  @Override
  public TableAppContact getContactById(long id) {
    final String _sql = "SELECT * FROM contact_app_contacts WHERE id = ?";
    // Acquired for one argument, which must be bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholders are numbered from 1, so the first and only argument uses index 1.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "numbers");
      final int _cursorIndexOfIsFavorited = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorited");
      final int _cursorIndexOfIsLocalContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalContact");
      final int _cursorIndexOfLocalContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "localContactId");
      final int _cursorIndexOfServerContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverContactId");
      final int _cursorIndexOfIsUploadServerSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadServerSuccess");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfAvatarColor = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarColor");
      final TableAppContact _result;
      // Only the first row is mapped; the cursor is not advanced further.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpNumbers;
        if (_cursor.isNull(_cursorIndexOfNumbers)) {
          _tmpNumbers = null;
        } else {
          _tmpNumbers = _cursor.getString(_cursorIndexOfNumbers);
        }
        final boolean _tmpIsFavorited;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorited);
        _tmpIsFavorited = _tmp != 0;
        final boolean _tmpIsLocalContact;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocalContact);
        _tmpIsLocalContact = _tmp_1 != 0;
        final Long _tmpLocalContactId;
        if (_cursor.isNull(_cursorIndexOfLocalContactId)) {
          _tmpLocalContactId = null;
        } else {
          _tmpLocalContactId = _cursor.getLong(_cursorIndexOfLocalContactId);
        }
        final Long _tmpServerContactId;
        if (_cursor.isNull(_cursorIndexOfServerContactId)) {
          _tmpServerContactId = null;
        } else {
          _tmpServerContactId = _cursor.getLong(_cursorIndexOfServerContactId);
        }
        final Boolean _tmpIsUploadServerSuccess;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsUploadServerSuccess)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsUploadServerSuccess);
        }
        if (_tmp_2 == null) {
          _tmpIsUploadServerSuccess = null;
        } else {
          _tmpIsUploadServerSuccess = _tmp_2 != 0;
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final int _tmpAvatarColor;
        _tmpAvatarColor = _cursor.getInt(_cursorIndexOfAvatarColor);
        _result = new TableAppContact(_tmpId,_tmpAvatarUrl,_tmpFirstName,_tmpLastName,_tmpNumbers,_tmpIsFavorited,_tmpIsLocalContact,_tmpLocalContactId,_tmpServerContactId,_tmpIsUploadServerSuccess,_tmpNote,_tmpAvatarColor);
      } else {
        // No row with this id gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a contact whose whole numbers value equals the argument, e.g. "5551234" matches only a
   * numbers value of exactly "5551234", not one that contains it among other text. The first match
   * is returned, or null when there is none.
   */
  @Override
  public TableAppContact getContactByPhoneNumber(String phoneNumber) {
    // The extra spaces inside the SQL text have no effect on the comparison.
    final String _sql = "SELECT * FROM contact_app_contacts WHERE numbers  = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and numbers = NULL is never true in SQL, so a null number always
    // yields null, even for rows whose numbers is NULL.
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "numbers");
      final int _cursorIndexOfIsFavorited = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorited");
      final int _cursorIndexOfIsLocalContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalContact");
      final int _cursorIndexOfLocalContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "localContactId");
      final int _cursorIndexOfServerContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverContactId");
      final int _cursorIndexOfIsUploadServerSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadServerSuccess");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfAvatarColor = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarColor");
      final TableAppContact _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpNumbers;
        if (_cursor.isNull(_cursorIndexOfNumbers)) {
          _tmpNumbers = null;
        } else {
          _tmpNumbers = _cursor.getString(_cursorIndexOfNumbers);
        }
        final boolean _tmpIsFavorited;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorited);
        _tmpIsFavorited = _tmp != 0;
        final boolean _tmpIsLocalContact;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocalContact);
        _tmpIsLocalContact = _tmp_1 != 0;
        final Long _tmpLocalContactId;
        if (_cursor.isNull(_cursorIndexOfLocalContactId)) {
          _tmpLocalContactId = null;
        } else {
          _tmpLocalContactId = _cursor.getLong(_cursorIndexOfLocalContactId);
        }
        final Long _tmpServerContactId;
        if (_cursor.isNull(_cursorIndexOfServerContactId)) {
          _tmpServerContactId = null;
        } else {
          _tmpServerContactId = _cursor.getLong(_cursorIndexOfServerContactId);
        }
        final Boolean _tmpIsUploadServerSuccess;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsUploadServerSuccess)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsUploadServerSuccess);
        }
        if (_tmp_2 == null) {
          _tmpIsUploadServerSuccess = null;
        } else {
          _tmpIsUploadServerSuccess = _tmp_2 != 0;
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final int _tmpAvatarColor;
        _tmpAvatarColor = _cursor.getInt(_cursorIndexOfAvatarColor);
        _result = new TableAppContact(_tmpId,_tmpAvatarUrl,_tmpFirstName,_tmpLastName,_tmpNumbers,_tmpIsFavorited,_tmpIsLocalContact,_tmpLocalContactId,_tmpServerContactId,_tmpIsUploadServerSuccess,_tmpNote,_tmpAvatarColor);
      } else {
        _result = null;
      }
      // When several contacts share the same numbers value, which one is returned depends on the
      // order SQLite returns them in.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first contact whose localContactId equals the argument, or null. Rows whose
   * localContactId is NULL never match, since the argument is a primitive long and is always bound
   * as a number.
   */
  @Override
  public TableAppContact getContactByLocalContactID(long localContactId) {
    final String _sql = "SELECT * FROM contact_app_contacts WHERE localContactId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding a long means the comparison is numeric against the stored localContactId.
    _statement.bindLong(_argIndex, localContactId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "numbers");
      final int _cursorIndexOfIsFavorited = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorited");
      final int _cursorIndexOfIsLocalContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalContact");
      final int _cursorIndexOfLocalContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "localContactId");
      final int _cursorIndexOfServerContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverContactId");
      final int _cursorIndexOfIsUploadServerSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadServerSuccess");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfAvatarColor = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarColor");
      final TableAppContact _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpNumbers;
        if (_cursor.isNull(_cursorIndexOfNumbers)) {
          _tmpNumbers = null;
        } else {
          _tmpNumbers = _cursor.getString(_cursorIndexOfNumbers);
        }
        final boolean _tmpIsFavorited;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorited);
        _tmpIsFavorited = _tmp != 0;
        final boolean _tmpIsLocalContact;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocalContact);
        _tmpIsLocalContact = _tmp_1 != 0;
        final Long _tmpLocalContactId;
        if (_cursor.isNull(_cursorIndexOfLocalContactId)) {
          _tmpLocalContactId = null;
        } else {
          _tmpLocalContactId = _cursor.getLong(_cursorIndexOfLocalContactId);
        }
        final Long _tmpServerContactId;
        if (_cursor.isNull(_cursorIndexOfServerContactId)) {
          _tmpServerContactId = null;
        } else {
          _tmpServerContactId = _cursor.getLong(_cursorIndexOfServerContactId);
        }
        final Boolean _tmpIsUploadServerSuccess;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsUploadServerSuccess)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsUploadServerSuccess);
        }
        if (_tmp_2 == null) {
          _tmpIsUploadServerSuccess = null;
        } else {
          _tmpIsUploadServerSuccess = _tmp_2 != 0;
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final int _tmpAvatarColor;
        _tmpAvatarColor = _cursor.getInt(_cursorIndexOfAvatarColor);
        _result = new TableAppContact(_tmpId,_tmpAvatarUrl,_tmpFirstName,_tmpLastName,_tmpNumbers,_tmpIsFavorited,_tmpIsLocalContact,_tmpLocalContactId,_tmpServerContactId,_tmpIsUploadServerSuccess,_tmpNote,_tmpAvatarColor);
      } else {
        // No row with this localContactId gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Substring search: returns every contact whose numbers text contains the argument anywhere, or
   * an empty list.
   */
  @Override
  public List<TableAppContact> getContactLikePhoneNumber(String phoneNumber) {
    // The pattern is built in SQL as '%' || arg || '%', e.g. "555" becomes %555% and matches
    // "0155512" and "555". A % or _ inside the argument acts as a wildcard, and an empty string
    // gives %%, which matches every non-null numbers value.
    final String _sql = "SELECT * FROM contact_app_contacts WHERE numbers like '%' ||? ||'%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null argument the concatenation is NULL, so LIKE matches nothing and the list comes
    // back empty.
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "numbers");
      final int _cursorIndexOfIsFavorited = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorited");
      final int _cursorIndexOfIsLocalContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalContact");
      final int _cursorIndexOfLocalContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "localContactId");
      final int _cursorIndexOfServerContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverContactId");
      final int _cursorIndexOfIsUploadServerSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadServerSuccess");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfAvatarColor = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarColor");
      // The list holds every match, possibly many for a short argument such as a single digit.
      final List<TableAppContact> _result = new ArrayList<TableAppContact>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableAppContact _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpNumbers;
        if (_cursor.isNull(_cursorIndexOfNumbers)) {
          _tmpNumbers = null;
        } else {
          _tmpNumbers = _cursor.getString(_cursorIndexOfNumbers);
        }
        final boolean _tmpIsFavorited;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorited);
        _tmpIsFavorited = _tmp != 0;
        final boolean _tmpIsLocalContact;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocalContact);
        _tmpIsLocalContact = _tmp_1 != 0;
        final Long _tmpLocalContactId;
        if (_cursor.isNull(_cursorIndexOfLocalContactId)) {
          _tmpLocalContactId = null;
        } else {
          _tmpLocalContactId = _cursor.getLong(_cursorIndexOfLocalContactId);
        }
        final Long _tmpServerContactId;
        if (_cursor.isNull(_cursorIndexOfServerContactId)) {
          _tmpServerContactId = null;
        } else {
          _tmpServerContactId = _cursor.getLong(_cursorIndexOfServerContactId);
        }
        final Boolean _tmpIsUploadServerSuccess;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsUploadServerSuccess)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsUploadServerSuccess);
        }
        if (_tmp_2 == null) {
          _tmpIsUploadServerSuccess = null;
        } else {
          _tmpIsUploadServerSuccess = _tmp_2 != 0;
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final int _tmpAvatarColor;
        _tmpAvatarColor = _cursor.getInt(_cursorIndexOfAvatarColor);
        _item = new TableAppContact(_tmpId,_tmpAvatarUrl,_tmpFirstName,_tmpLastName,_tmpNumbers,_tmpIsFavorited,_tmpIsLocalContact,_tmpLocalContactId,_tmpServerContactId,_tmpIsUploadServerSuccess,_tmpNote,_tmpAvatarColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads a different table, local_contact_favorite_number, mapping its three columns by name into
   * LocalContractFavoriteNumber objects. None of the adapters in this class writes that table, and
   * an empty table gives an empty list.
   */
  @Override
  public List<LocalContractFavoriteNumber> getLocalFavoriteContacts() {
    // No WHERE clause, so every row of the table is returned.
    final String _sql = "SELECT * FROM local_contact_favorite_number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The lookup name must match the column name exactly, or getColumnIndexOrThrow throws before
      // any row is read.
      final int _cursorIndexOfLocalContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "localContractId");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final List<LocalContractFavoriteNumber> _result = new ArrayList<LocalContractFavoriteNumber>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalContractFavoriteNumber _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLocalContractId;
        // This value is read as a primitive with no null check; number is the only nullable column
        // in this mapping.
        _tmpLocalContractId = _cursor.getLong(_cursorIndexOfLocalContractId);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        // The constructor takes id, localContractId and number in that order.
        _item = new LocalContractFavoriteNumber(_tmpId,_tmpLocalContractId,_tmpNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The same cleanup order as the other reads: close the cursor, then return the query object
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
