/*
 * Insertion adapter for local_contact_favorite_number. The favorite DAO calls insertAndReturnId on
 * it inside a transaction, and bind maps the entity's id, localContractId and number to the three
 * placeholders in that order.
 */
package ai.braw.contacts.db.dao;

import ai.braw.contacts.db.LocalContractFavoriteNumber;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class LocalFavoriteContactDao_Impl$1 extends EntityInsertionAdapter<LocalContractFavoriteNumber> {
    final LocalFavoriteContactDao_Impl outer;

    public LocalFavoriteContactDao_Impl$1(LocalFavoriteContactDao_Impl localFavoriteContactDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.outer = localFavoriteContactDao_Impl;
    }

    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL so that the database assigns an id. A non-zero id such
        // as 4 that already exists replaces that row instead of failing, unlike the abort rule on
        // phone numbers.
        return "INSERT OR REPLACE INTO `local_contact_favorite_number` (`id`,`localContractId`,`number`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, LocalContractFavoriteNumber localContractFavoriteNumber) {
        supportSQLiteStatement.bindLong(1, localContractFavoriteNumber.getId());
        supportSQLiteStatement.bindLong(2, localContractFavoriteNumber.getLocalContractId());
        // A null number is written as SQL NULL through bindNull instead of bindString.
        if (localContractFavoriteNumber.getNumber() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, localContractFavoriteNumber.getNumber());
        }
    }
}
