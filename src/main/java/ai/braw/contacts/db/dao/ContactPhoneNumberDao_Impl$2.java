/*
 * Deletion adapter for contact_phone_numbers. The phone-number DAO calls it through handle inside
 * a transaction, and it removes the row whose id matches the entity's id.
 */
package ai.braw.contacts.db.dao;

import ai.braw.contacts.db.TableContactPhoneNumber;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ContactPhoneNumberDao_Impl$2 extends EntityDeletionOrUpdateAdapter<TableContactPhoneNumber> {
    final ContactPhoneNumberDao_Impl outer;

    public ContactPhoneNumberDao_Impl$2(ContactPhoneNumberDao_Impl contactPhoneNumberDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.outer = contactPhoneNumberDao_Impl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `contact_phone_numbers` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, TableContactPhoneNumber tableContactPhoneNumber) {
        // Only the id is bound, so contactId and phoneNumber on the passed entity are ignored. An
        // entity with edited fields still deletes the row stored under its id.
        supportSQLiteStatement.bindLong(1, tableContactPhoneNumber.getId());
    }
}
