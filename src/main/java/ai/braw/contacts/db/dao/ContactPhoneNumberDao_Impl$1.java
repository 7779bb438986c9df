package ai.braw.contacts.db.dao;

import ai.braw.contacts.db.TableContactPhoneNumber;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ContactPhoneNumberDao_Impl$1 extends EntityInsertionAdapter<TableContactPhoneNumber> {
    final ContactPhoneNumberDao_Impl outer;

    public ContactPhoneNumberDao_Impl$1(ContactPhoneNumberDao_Impl contactPhoneNumberDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.outer = contactPhoneNumberDao_Impl;
    }

    @Override
    public String createQuery() {
        // nullif writes an id of 0 as NULL, so 0 means "no id yet". Any other id, for example 7,
        // that is already stored aborts the insert and throws through OR ABORT.
        return "INSERT OR ABORT INTO `contact_phone_numbers` (`id`,`contactId`,`phoneNumber`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, TableContactPhoneNumber tableContactPhoneNumber) {
        // Binding order follows the column list: id, then contactId, then phoneNumber.
        supportSQLiteStatement.bindLong(1, tableContactPhoneNumber.getId());
        supportSQLiteStatement.bindLong(2, tableContactPhoneNumber.getContactId());
        if (tableContactPhoneNumber.getPhoneNumber() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, tableContactPhoneNumber.getPhoneNumber());
        }
    }
}
