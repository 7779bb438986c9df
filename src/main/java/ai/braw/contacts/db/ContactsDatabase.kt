/*
 * Defines the Room database that holds four contact tables at schema version 6, and gives out one
 * shared instance per process. Callers get their DAOs from the instance that getContactsDatabase
 * returns. When an on-disk database is at version 4 or 5, Room runs the added migrations in order
 * up to 6. A version with no migration path is dropped and recreated empty.
 */
package ai.braw.contacts.db

import ai.braw.contacts.db.dao.ContactAppContactDao
import ai.braw.contacts.db.dao.ContactFavoritedExternalContactDao
import ai.braw.contacts.db.dao.ContactPhoneNumberDao
import ai.braw.contacts.db.dao.LocalFavoriteContactDao
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [TableAppContact::class, TableFavoritedExternalContact::class, LocalContractFavoriteNumber::class,TableContactPhoneNumber::class],
    version = 6,
    exportSchema = false
)
abstract class ContactsDatabase : RoomDatabase() {

    abstract fun appContactDao(): ContactAppContactDao

    abstract fun favoritedExternalContactDao(): ContactFavoritedExternalContactDao

    abstract fun localFavoriteContact(): LocalFavoriteContactDao

    abstract fun contactPhoneNumberDao(): ContactPhoneNumberDao

    companion object {
        @Volatile
        private var INSTANCE: ContactsDatabase? = null

        fun getContactsDatabase(context: Context): ContactsDatabase {
            // Double-checked locking: the volatile read skips the lock once the instance exists.
            // The second check inside synchronized stops two threads that both saw null from each
            // building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                // Uses the application context, so the singleton does not hold on to the caller's
                // activity or service.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    ContactsDatabase::class.java,
                    "contacts-database.db"
                )
                    .fallbackToDestructiveMigration()
                    .addMigrations(migration_4_5, MIGRATION_5_6)
                    .build()
                INSTANCE = instance
                instance
            }
        }

        private val migration_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE contact_app_contacts ADD COLUMN note TEXT DEFAULT \"\" ")
            }
        }
        /**
         * The NOT NULL DEFAULT 0 must match the entity's non-null Int avatarColor, or Room's
         * schema check after the migration fails.
         */
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add the new column with a default value
                database.execSQL("ALTER TABLE contact_app_contacts ADD COLUMN avatarColor INTEGER NOT NULL DEFAULT 0")
            }
        }
    }

}
