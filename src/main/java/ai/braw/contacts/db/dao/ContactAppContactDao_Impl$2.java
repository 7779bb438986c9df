/*
 * Deletes a contact_app_contacts row by id. bind places only the entity's id in the single
 * placeholder, so its other fields play no part, and an id with no row deletes nothing.
 */
package ai.braw.contacts.db.dao;

import ai.braw.contacts.db.TableAppContact;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ContactAppContactDao_Impl$2 extends EntityDeletionOrUpdateAdapter<TableAppContact> {
  public ContactAppContactDao_Impl$2(ContactAppContactDao_Impl dao, RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `contact_app_contacts` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, TableAppContact entity) {
    statement.bindLong(1, entity.getId());
  }
}
