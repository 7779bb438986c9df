/*
 * Update adapter that rewrites every column of a contact_phone_numbers row, located by the
 * entity's id. The phone-number DAO runs it through handle inside a transaction.
 */
package ai.braw.contacts.db.dao;

import ai.braw.contacts.db.TableContactPhoneNumber;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ContactPhoneNumberDao_Impl$3 extends EntityDeletionOrUpdateAdapter<TableContactPhoneNumber> {
    final ContactPhoneNumberDao_Impl outer;

    public ContactPhoneNumberDao_Impl$3(ContactPhoneNumberDao_Impl contactPhoneNumberDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.outer = contactPhoneNumberDao_Impl;
    }

    @Override
    public String createQuery() {
        // The id is both set and matched, so an update never moves a row to another id, and an id
        // with no row changes nothing. OR ABORT makes a constraint conflict throw and undoes this
        // statement.
        return "UPDATE OR ABORT `contact_phone_numbers` SET `id` = ?,`contactId` = ?,`phoneNumber` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, TableContactPhoneNumber tableContactPhoneNumber) {
        supportSQLiteStatement.bindLong(1, tableContactPhoneNumber.getId());
        supportSQLiteStatement.bindLong(2, tableContactPhoneNumber.getContactId());
        if (tableContactPhoneNumber.getPhoneNumber() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, tableContactPhoneNumber.getPhoneNumber());
        }
        // Placeholder 4 feeds the WHERE clause and repeats placeholder 1. For example, an entity
        // with id 7, contactId 3 and number "555" binds 7, 3, "555", 7.
        supportSQLiteStatement.bindLong(4, tableContactPhoneNumber.getId());
    }
}
