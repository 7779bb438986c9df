/*
 * Insertion adapter that writes one favorited external contact row into
 * contact_favorited_external_contacts. The owning DAO creates it once and calls insert on it
 * inside a transaction. The adapter supplies the SQL and binds the entity's two fields to its
 * placeholders.
 */
package ai.braw.contacts.db.dao;

import ai.braw.contacts.db.TableFavoritedExternalContact;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ContactFavoritedExternalContactDao_Impl$1 extends EntityInsertionAdapter<TableFavoritedExternalContact> {
    final ContactFavoritedExternalContactDao_Impl outer;

    public ContactFavoritedExternalContactDao_Impl$1(ContactFavoritedExternalContactDao_Impl contactFavoritedExternalContactDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.outer = contactFavoritedExternalContactDao_Impl;
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes SQLite delete any row that conflicts on a unique or primary key before
        // inserting, so a conflict is replaced rather than thrown.
        return "INSERT OR REPLACE INTO `contact_favorited_external_contacts` (`uniqueIdentifier`,`timestamp`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, TableFavoritedExternalContact tableFavoritedExternalContact) {
        // Placeholders are 1-based and follow the column list above: 1 is uniqueIdentifier and 2
        // is timestamp. A null identifier goes through bindNull instead of bindString.
        if (tableFavoritedExternalContact.getUniqueIdentifier() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, tableFavoritedExternalContact.getUniqueIdentifier());
        }
        supportSQLiteStatement.bindLong(2, tableFavoritedExternalContact.getTimestamp());
    }
}
