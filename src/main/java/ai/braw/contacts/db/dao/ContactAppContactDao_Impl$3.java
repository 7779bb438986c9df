/*
 * Updates the contact_app_contacts row whose id equals the entity's id, rewriting all twelve
 * columns from the entity. bind fills the twelve SET placeholders in column order, then the WHERE
 * placeholder, with the same NULL and 1/0 rules as the insert adapter.
 */
package ai.braw.contacts.db.dao;

import ai.braw.contacts.db.TableAppContact;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ContactAppContactDao_Impl$3 extends EntityDeletionOrUpdateAdapter<TableAppContact> {
  public ContactAppContactDao_Impl$3(ContactAppContactDao_Impl dao, RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint violation stop this statement and undo its own changes, and the
    // error reaches the caller. The id is both set and matched, so it is rewritten to itself.
    return "UPDATE OR ABORT `contact_app_contacts` SET `id` = ?,`avatarUrl` = ?,`firstName` = ?,`lastName` = ?,`numbers` = ?,`isFavorited` = ?,`isLocalContact` = ?,`localContactId` = ?,`serverContactId` = ?,`isUploadServerSuccess` = ?,`note` = ?,`avatarColor` = ? WHERE `id` = ?";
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
    // The thirteenth placeholder is the WHERE id. It must stay last and equal the value at
    // position 1, e.g. an entity with id 42 binds 42 twice and changes only row 42, or nothing if
    // no such row exists.
    statement.bindLong(13, entity.getId());
  }
}
