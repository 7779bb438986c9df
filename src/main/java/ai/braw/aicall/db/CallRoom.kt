/*
 * Builds and caches one CallDatabase stored in ai-call.db, and upgrades older schemas through a
 * chain of migrations that only add columns. insertCallRecordFix adds an upsert by sessionId on
 * top of CallDao. It reuses the id of an existing record with the same sessionId, so the REPLACE
 * insert overwrites that row instead of adding another.
 */
package ai.braw.aicall.db

import android.app.Application
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.Room

object CallRoom {
    private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE ai_call_transcript  ADD COLUMN keyword TEXT")
        }
    }

    private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE ai_call_records  ADD COLUMN areaCode TEXT")
        }
    }

    private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE ai_call_transcript  ADD COLUMN translateLanguage TEXT")
        }
    }
    /**
     * Goes from 4 straight to 6 in one step, adding only sessionId to ai_call_records.
     */
    private val MIGRATION_4_6: Migration = object : Migration(4, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE ai_call_records  ADD COLUMN sessionId TEXT")
        }
    }

    private val MIGRATION_6_7: Migration = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE ai_call_records  ADD COLUMN callForwardNumber TEXT")
        }
    }

    private val MIGRATION_7_8: Migration = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE ai_call_transcript  ADD COLUMN sessionId TEXT")
            database.execSQL("ALTER TABLE ai_call_note  ADD COLUMN sessionId TEXT")
        }
    }

    private val MIGRATION_8_9: Migration = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite requires a default when adding a NOT NULL column, so every existing record
            // gets transcribedRead = 1.
            database.execSQL("ALTER TABLE ai_call_records  ADD COLUMN transcribedRead INTEGER NOT NULL DEFAULT 1")
        }
    }

    private val MIGRATION_9_10: Migration = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE ai_call_records  ADD COLUMN ext TEXT")
        }
    }

    private val MIGRATION_10_11: Migration = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing transcripts get isAutoReply = 0, for the same NOT NULL reason as
            // MIGRATION_8_9.
            database.execSQL("ALTER TABLE ai_call_transcript ADD COLUMN isAutoReply INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE ai_call_records  ADD COLUMN preIntentExt TEXT")
        }
    }

    /**
     * Cached instance, which stays null until the first getCallDatabase call.
     */
    private var callDatabase: CallDatabase? = null

    /**
     * Builds the database on the first call only, and later calls return the cached instance and
     * ignore their application argument. Room runs the registered steps in order to reach version
     * 11; a version-8 file, for example, goes 8 → 9 → 10 → 11.
     */
    fun getCallDatabase(application: Application): CallDatabase {
        if (null == this.callDatabase) {
            this.callDatabase = Room.databaseBuilder(
                application, CallDatabase::class.java,
                "ai-call.db"
            )
                .addMigrations(
                    MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_6, MIGRATION_6_7,
                    MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11
                )
                .build()
        }
        return this.callDatabase!!
    }

    fun provideCallDao(callDatabase: CallDatabase): CallDao {
        return callDatabase.callDao()
    }

    /**
     * Example: a record with sessionId s, where a stored record already has s with id 7, is given
     * id 7, so the REPLACE insert overwrites that row rather than adding one. With no match, or
     * with a null or empty sessionId, the record is inserted as it is. The passed callRecord's id
     * is changed in place.
     */
    suspend fun insertCallRecordFix(callDao: CallDao, callRecord: AICallRecord): Long {
        val sessionId = callRecord.sessionId

        if (sessionId.isNullOrEmpty()) {
            return callDao.insertCallRecord(callRecord)
        }

        // 尝试查找已有记录
        val existingRecord = callDao.getCallRecordBySessionId(sessionId)

        // 如果存在，沿用其 id 以覆盖该记录
        existingRecord?.let {
            callRecord.id = existingRecord.id
        }
        // 插入；若 id 已存在则替换
        return callDao.insertCallRecord(callRecord)
    }
}
