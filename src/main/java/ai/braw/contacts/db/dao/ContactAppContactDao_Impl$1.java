/*
 * Turns one TableAppContact into an insert-or-replace of a contact_app_contacts row. createQuery
 * supplies SQL with twelve placeholders, and bind fills them by position in the same column order
 * as the column list. Nullable fields become SQL NULL and booleans become 1 or 0.
 */
package ai.braw.contacts.db.dao;

import ai.braw.contacts.db.TableAppContact;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ContactAppContactDao_Impl$1 extends EntityInsertionAdapter<TableAppContact> {
  public ContactAppContactDao_Impl$1(ContactAppContactDao_Impl dao, RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) sends an id of 0 as NULL and any other id unchanged, e.g. 0 becomes NULL while
    // 7 stays 7. OR REPLACE then deletes any existing row that would conflict with the new one
    // before inserting it.
    return "INSERT OR REPLACE INTO `contact_app_contacts` (`id`,`avatarUrl`,`firstName`,`lastName`,`numbers`,`isFavorited`,`isLocalContact`,`localContactId`,`serverContactId`,`isUploadServerSuccess`,`note`,`avatarColor`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, TableAppContact entity) {
    statement.bindLong(1, entity.getId());
    if (entity.getAvatarUrl() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getAvatarUrl());
    }
    if (entity.getFirstName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getFirstName());
    }
    if (entity.getLastName() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getLastName());
    }
    if (entity.getNumbers() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getNumbers());
    }
    // Position 6 must follow the column list. Here true is written as 1 and false as 0, the value
    // that the isFavorited = 1 query matches.
    final int _tmp = entity.isFavorited() ? 1 : 0;
    statement.bindLong(6, _tmp);
    final int _tmp_1 = entity.isLocalContact() ? 1 : 0;
    statement.bindLong(7, _tmp_1);
    if (entity.getLocalContactId() == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, entity.getLocalContactId());
    }
    if (entity.getServerContactId() == null) {
      statement.bindNull(9);
    } else {
      statement.bindLong(9, entity.getServerContactId());
    }
    // Three states are kept: null binds NULL, false binds 0 and true binds 1, so null stays
    // distinct from false in the stored row.
    final Integer _tmpIsUploadServerSuccess = entity.isUploadServerSuccess() == null ? null : (entity.isUploadServerSuccess() ? 1 : 0);
    if (_tmpIsUploadServerSuccess == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, _tmpIsUploadServerSuccess);
    }
    if (entity.getNote() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getNote());
    }
    statement.bindLong(12, entity.getAvatarColor());
  }
}
