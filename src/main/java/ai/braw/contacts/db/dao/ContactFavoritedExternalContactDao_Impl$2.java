/*
 * Deletion adapter that removes favorited external contact rows by uniqueIdentifier. The owning
 * DAO calls handle on it inside a transaction, and only the identifier is bound, so the entity's
 * timestamp has no effect.
 */
package ai.braw.contacts.db.dao;

import ai.braw.contacts.db.TableFavoritedExternalContact;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ContactFavoritedExternalContactDao_Impl$2 extends EntityDeletionOrUpdateAdapter<TableFavoritedExternalContact> {
    final ContactFavoritedExternalContactDao_Impl outer;

    public ContactFavoritedExternalContactDao_Impl$2(ContactFavoritedExternalContactDao_Impl contactFavoritedExternalContactDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.outer = contactFavoritedExternalContactDao_Impl;
    }

    @Override
    public String createQuery() {
        // When no row has the bound identifier, nothing is deleted and no error is raised.
        return "DELETE FROM `contact_favorited_external_contacts` WHERE `uniqueIdentifier` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, TableFavoritedExternalContact tableFavoritedExternalContact) {
        // With a null identifier the WHERE clause becomes `= NULL`, which is never true in SQL.
        // The statement then deletes no rows, not even rows whose identifier is NULL.
        if (tableFavoritedExternalContact.getUniqueIdentifier() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, tableFavoritedExternalContact.getUniqueIdentifier());
        }
    }
}
