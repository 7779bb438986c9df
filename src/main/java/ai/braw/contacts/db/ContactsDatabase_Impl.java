/*
 * Implements the contacts Room database over four tables: app contacts, their phone numbers,
 * favorited external contacts and favorite numbers of local contacts. createOpenHelper wraps a
 * delegate that creates, drops, opens and validates the schema at version 6, and Room opens the
 * file through it. Each DAO accessor builds its implementation once, on first use, and returns
 * that same object afterwards. The invalidation tracker watches the same four tables that
 * clearAllTables empties. onValidateSchema compares the tables on disk with the expected layout
 * and rejects the database at the first difference.
 */
package ai.braw.contacts.db;

import ai.braw.contacts.db.dao.ContactAppContactDao;
import ai.braw.contacts.db.dao.ContactAppContactDao_Impl;
import ai.braw.contacts.db.dao.ContactFavoritedExternalContactDao;
import ai.braw.contacts.db.dao.ContactFavoritedExternalContactDao_Impl;
import ai.braw.contacts.db.dao.ContactPhoneNumberDao;
import ai.braw.contacts.db.dao.ContactPhoneNumberDao_Impl;
import ai.braw.contacts.db.dao.LocalFavoriteContactDao;
import ai.braw.contacts.db.dao.LocalFavoriteContactDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.room.util.TableInfo;

import unnamed.CommonUtilsKt;

/**
 * Holds one cached DAO per interface; each field is volatile and is filled under the instance
 * lock, so all threads that ask for a DAO get the same object.
 */
@SuppressWarnings("unchecked")
public final class ContactsDatabase_Impl extends ContactsDatabase {
  private volatile ContactAppContactDao _contactAppContactDao;

  private volatile ContactPhoneNumberDao _contactPhoneNumberDao;

  private volatile ContactFavoritedExternalContactDao _contactFavoritedExternalContactDao;

  private volatile LocalFavoriteContactDao _localFavoriteContactDao;

  @Override
  public ContactAppContactDao appContactDao() {
    // Double-checked locking: the unsynchronized read serves the common case, and the second null
    // check inside the lock stops two threads that both saw null from each creating a DAO.
    if (_contactAppContactDao != null) {
      return _contactAppContactDao;
    } else {
      synchronized(this) {
        if(_contactAppContactDao == null) {
          _contactAppContactDao = new ContactAppContactDao_Impl(this);
        }
        return _contactAppContactDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, because the deletes and the VACUUM below can take a
    // long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks until commit, so the order of the deletes below doesn't matter;
      // once all four tables are empty, no reference is left to check.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `contact_app_contacts`");
      _db.execSQL("DELETE FROM `contact_phone_numbers`");
      _db.execSQL("DELETE FROM `contact_favorited_external_contacts`");
      _db.execSQL("DELETE FROM `local_contact_favorite_number`");
      // Without this mark, endTransaction rolls back and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction on both success and failure, folding the write-ahead log back
      // into the main file; the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open; it reclaims the space that the deleted rows held.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ContactPhoneNumberDao contactPhoneNumberDao() {
    if (_contactPhoneNumberDao != null) {
      return _contactPhoneNumberDao;
    } else {
      synchronized(this) {
        if(_contactPhoneNumberDao == null) {
          _contactPhoneNumberDao = new ContactPhoneNumberDao_Impl(this);
        }
        return _contactPhoneNumberDao;
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because none of the four tables has a shadow table and no database view
    // is declared, so the tracker watches only the tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "contact_app_contacts","contact_phone_numbers","contact_favorited_external_contacts","local_contact_favorite_number");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 6 is the schema version that Room compares with the stored one to decide whether a
    // migration is needed.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These statements must agree with onValidateSchema; any change to a column, nullability,
        // key or index here needs the same change there, or a database created by this code fails
        // validation on open.
        CommonUtilsKt.execSqlStatements(_db, "CREATE TABLE IF NOT EXISTS `contact_app_contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `avatarUrl` TEXT, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `numbers` TEXT NOT NULL, `isFavorited` INTEGER NOT NULL, `isLocalContact` INTEGER NOT NULL, `localContactId` INTEGER, `serverContactId` INTEGER, `isUploadServerSuccess` INTEGER, `note` TEXT, `avatarColor` INTEGER NOT NULL)", "CREATE INDEX IF NOT EXISTS `index_contact_app_contacts_firstName_lastName` ON `contact_app_contacts` (`firstName`, `lastName`)", "CREATE TABLE IF NOT EXISTS `contact_phone_numbers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactId` INTEGER NOT NULL, `phoneNumber` TEXT NOT NULL, FOREIGN KEY(`contactId`) REFERENCES `contact_app_contacts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_contact_phone_numbers_contactId` ON `contact_phone_numbers` (`contactId`)");
        // The room_master_table row stores the same identity hash that is passed to RoomOpenHelper
        // below; on a later open, a different stored hash means the schema changed without a
        // version bump.
        CommonUtilsKt.execSqlStatements(_db, "CREATE TABLE IF NOT EXISTS `contact_favorited_external_contacts` (`uniqueIdentifier` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uniqueIdentifier`))", "CREATE TABLE IF NOT EXISTS `local_contact_favorite_number` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localContractId` INTEGER NOT NULL, `number` TEXT NOT NULL)", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cdec074595bcec7fd803154824d40d83')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Reached on a destructive migration; after the tables are dropped, each registered
        // callback is told, so it can react to the lost data.
        CommonUtilsKt.execSqlStatements(_db, "DROP TABLE IF EXISTS `contact_app_contacts`", "DROP TABLE IF EXISTS `contact_phone_numbers`", "DROP TABLE IF EXISTS `contact_favorited_external_contacts`", "DROP TABLE IF EXISTS `local_contact_favorite_number`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps this connection as the open database for the rest of the class.
        mDatabase = _db;
        // SQLite leaves foreign keys off on each new connection; without this, the ON DELETE
        // CASCADE from contact_phone_numbers to contact_app_contacts would not remove a deleted
        // contact's numbers.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracker on this connection, so changes to the four tables are recorded for
        // observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration and removes full-text search sync triggers, so that altering
        // tables doesn't fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, SQL type, not-null flag, primary-key position and default.
        // For example, id is not null and is key position 1, while avatarUrl is nullable at
        // position 0, which means it is outside the key.
        final HashMap<String, Column> _columnsContactAppContacts = new HashMap<String, Column>(12);
        _columnsContactAppContacts.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsContactAppContacts.put("avatarUrl", new Column("avatarUrl", "TEXT", false, 0, null, 1));
        _columnsContactAppContacts.put("firstName", new Column("firstName", "TEXT", true, 0, null, 1));
        _columnsContactAppContacts.put("lastName", new Column("lastName", "TEXT", true, 0, null, 1));
        _columnsContactAppContacts.put("numbers", new Column("numbers", "TEXT", true, 0, null, 1));
        _columnsContactAppContacts.put("isFavorited", new Column("isFavorited", "INTEGER", true, 0, null, 1));
        _columnsContactAppContacts.put("isLocalContact", new Column("isLocalContact", "INTEGER", true, 0, null, 1));
        _columnsContactAppContacts.put("localContactId", new Column("localContactId", "INTEGER", false, 0, null, 1));
        _columnsContactAppContacts.put("serverContactId", new Column("serverContactId", "INTEGER", false, 0, null, 1));
        _columnsContactAppContacts.put("isUploadServerSuccess", new Column("isUploadServerSuccess", "INTEGER", false, 0, null, 1));
        _columnsContactAppContacts.put("note", new Column("note", "TEXT", false, 0, null, 1));
        _columnsContactAppContacts.put("avatarColor", new Column("avatarColor", "INTEGER", true, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysContactAppContacts = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesContactAppContacts = new HashSet<Index>(1);
        _indicesContactAppContacts.add(new Index("index_contact_app_contacts_firstName_lastName", false, Arrays.asList("firstName", "lastName"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoContactAppContacts = new TableInfo("contact_app_contacts", _columnsContactAppContacts, _foreignKeysContactAppContacts, _indicesContactAppContacts);
        final TableInfo _existingContactAppContacts = TableInfo.read(_db, "contact_app_contacts");
        // TableInfo.equals compares columns, foreign keys and indices; the first table that
        // differs ends validation with an Expected/Found message, and later tables are not
        // checked.
        if (! _infoContactAppContacts.equals(_existingContactAppContacts)) {
          return new RoomOpenHelper.ValidationResult(false, CommonUtilsKt.concatWithObjects("contact_app_contacts(ai.braw.contacts.db.TableAppContact).\n"
                  + " Expected:\n", _infoContactAppContacts, "\n"
                  + " Found:\n", _existingContactAppContacts));
        }
        final HashMap<String, Column> _columnsContactPhoneNumbers = new HashMap<String, Column>(3);
        _columnsContactPhoneNumbers.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsContactPhoneNumbers.put("contactId", new Column("contactId", "INTEGER", true, 0, null, 1));
        _columnsContactPhoneNumbers.put("phoneNumber", new Column("phoneNumber", "TEXT", true, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysContactPhoneNumbers = new HashSet<ForeignKey>(1);
        // The arguments are the referenced table, on-delete action, on-update action, local
        // columns and referenced columns, matching ON DELETE CASCADE and ON UPDATE NO ACTION in
        // the CREATE statement.
        _foreignKeysContactPhoneNumbers.add(new ForeignKey("contact_app_contacts", "CASCADE", "NO ACTION", Arrays.asList("contactId"), Arrays.asList("id")));
        final HashSet<Index> _indicesContactPhoneNumbers = new HashSet<Index>(1);
        _indicesContactPhoneNumbers.add(new Index("index_contact_phone_numbers_contactId", false, Arrays.asList("contactId"), Arrays.asList("ASC")));
        final TableInfo _infoContactPhoneNumbers = new TableInfo("contact_phone_numbers", _columnsContactPhoneNumbers, _foreignKeysContactPhoneNumbers, _indicesContactPhoneNumbers);
        final TableInfo _existingContactPhoneNumbers = TableInfo.read(_db, "contact_phone_numbers");
        if (! _infoContactPhoneNumbers.equals(_existingContactPhoneNumbers)) {
          return new RoomOpenHelper.ValidationResult(false, CommonUtilsKt.concatWithObjects("contact_phone_numbers(ai.braw.contacts.db.TableContactPhoneNumber).\n"
                  + " Expected:\n", _infoContactPhoneNumbers, "\n"
                  + " Found:\n", _existingContactPhoneNumbers));
        }
        final HashMap<String, Column> _columnsContactFavoritedExternalContacts = new HashMap<String, Column>(2);
        // uniqueIdentifier is the single primary-key column (position 1), matching PRIMARY
        // KEY(`uniqueIdentifier`) in the CREATE statement; this table has no AUTOINCREMENT id.
        _columnsContactFavoritedExternalContacts.put("uniqueIdentifier", new Column("uniqueIdentifier", "TEXT", true, 1, null, 1));
        _columnsContactFavoritedExternalContacts.put("timestamp", new Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysContactFavoritedExternalContacts = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesContactFavoritedExternalContacts = new HashSet<Index>(0);
        final TableInfo _infoContactFavoritedExternalContacts = new TableInfo("contact_favorited_external_contacts", _columnsContactFavoritedExternalContacts, _foreignKeysContactFavoritedExternalContacts, _indicesContactFavoritedExternalContacts);
        final TableInfo _existingContactFavoritedExternalContacts = TableInfo.read(_db, "contact_favorited_external_contacts");
        if (! _infoContactFavoritedExternalContacts.equals(_existingContactFavoritedExternalContacts)) {
          return new RoomOpenHelper.ValidationResult(false, CommonUtilsKt.concatWithObjects("contact_favorited_external_contacts(ai.braw.contacts.db.TableFavoritedExternalContact).\n"
                  + " Expected:\n", _infoContactFavoritedExternalContacts, "\n"
                  + " Found:\n", _existingContactFavoritedExternalContacts));
        }
        final HashMap<String, Column> _columnsLocalContactFavoriteNumber = new HashMap<String, Column>(3);
        _columnsLocalContactFavoriteNumber.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        // The name localContractId must match the CREATE statement exactly, since TableInfo
        // compares column names; renaming it on only one side fails validation.
        _columnsLocalContactFavoriteNumber.put("localContractId", new Column("localContractId", "INTEGER", true, 0, null, 1));
        _columnsLocalContactFavoriteNumber.put("number", new Column("number", "TEXT", true, 0, null, 1));
        final HashSet<ForeignKey> _foreignKeysLocalContactFavoriteNumber = new HashSet<ForeignKey>(0);
        final HashSet<Index> _indicesLocalContactFavoriteNumber = new HashSet<Index>(0);
        final TableInfo _infoLocalContactFavoriteNumber = new TableInfo("local_contact_favorite_number", _columnsLocalContactFavoriteNumber, _foreignKeysLocalContactFavoriteNumber, _indicesLocalContactFavoriteNumber);
        final TableInfo _existingLocalContactFavoriteNumber = TableInfo.read(_db, "local_contact_favorite_number");
        if (! _infoLocalContactFavoriteNumber.equals(_existingLocalContactFavoriteNumber)) {
          return new RoomOpenHelper.ValidationResult(false, CommonUtilsKt.concatWithObjects("local_contact_favorite_number(ai.braw.contacts.db.LocalContractFavoriteNumber).\n"
                  + " Expected:\n", _infoLocalContactFavoriteNumber, "\n"
                  + " Found:\n", _existingLocalContactFavoriteNumber));
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cdec074595bcec7fd803154824d40d83", "802894782980b397ead440058f22fbcb");
    // The RoomOpenHelper is installed as the SQLite callback, so create, upgrade and open events
    // reach the delegate above; the factory from config builds the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public ContactFavoritedExternalContactDao favoritedExternalContactDao() {
    if (_contactFavoritedExternalContactDao != null) {
      return _contactFavoritedExternalContactDao;
    } else {
      synchronized(this) {
        if(_contactFavoritedExternalContactDao == null) {
          _contactFavoritedExternalContactDao = new ContactFavoritedExternalContactDao_Impl(this);
        }
        return _contactFavoritedExternalContactDao;
      }
    }
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared for this database.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // at initialization that each one was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContactAppContactDao.class, ContactAppContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactPhoneNumberDao.class, ContactPhoneNumberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactFavoritedExternalContactDao.class, ContactFavoritedExternalContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalFavoriteContactDao.class, LocalFavoriteContactDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LocalFavoriteContactDao localFavoriteContact() {
    // Uses the same lazy, double-checked creation as appContactDao.
    if (_localFavoriteContactDao != null) {
      return _localFavoriteContactDao;
    } else {
      synchronized(this) {
        if(_localFavoriteContactDao == null) {
          _localFavoriteContactDao = new LocalFavoriteContactDao_Impl(this);
        }
        return _localFavoriteContactDao;
      }
    }
  }
}
