/*
 * Deletion adapter that removes a local_contact_favorite_number row by id. The favorite DAO runs
 * it through handle inside a transaction.
 */
package ai.braw.contacts.db.dao;

import ai.braw.contacts.db.LocalContractFavoriteNumber;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class LocalFavoriteContactDao_Impl$2 extends EntityDeletionOrUpdateAdapter<LocalContractFavoriteNumber> {
    final LocalFavoriteContactDao_Impl outer;

    public LocalFavoriteContactDao_Impl$2(LocalFavoriteContactDao_Impl localFavoriteContactDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.outer = localFavoriteContactDao_Impl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `local_contact_favorite_number` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, LocalContractFavoriteNumber localContractFavoriteNumber) {
        // Only the id is bound, so localContractId and number on the passed entity have no effect.
        // The entity needs the id the row was stored under, such as the value insertFavorite
        // returned.
        supportSQLiteStatement.bindLong(1, localContractFavoriteNumber.getId());
    }
}
