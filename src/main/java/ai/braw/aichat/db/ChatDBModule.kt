/*
 * Creates the Room chat database with a chain of schema migrations from version 1 up to 7, and
 * hands out its DAOs. Each DAO provider asks the given database instance for its DAO, while
 * provideChatDatabase builds a new database object on every call. Room applies the registered
 * migrations in order, starting from the installed version. Each step therefore alters only what
 * changed since the previous version, and the final schema must match the entity classes.
 */
package ai.braw.aichat.db

import ai.braw.aichat.db.dao.ChatConversationDao
import ai.braw.aichat.db.dao.ChatGroupDao
import ai.braw.aichat.db.dao.ChatGroupMemberDao
import ai.braw.aichat.db.dao.ChatMessageDao
import ai.braw.aichat.db.dao.ChatUserDao
import ai.braw.aichat.db.dao.FaceTranslationGroupDao
import ai.braw.aichat.db.dao.FaceTranslationMessageDao
import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.Room
import androidx.room.migration.Migration

object ChatDBModule {

    /**
     * Database.
     */
    fun provideChatDatabase(context: Context): ChatDatabase {
        // Opens the file chat-database.db. Devices that already hold an older schema version are
        // upgraded by the migrations registered next.
        val builder = Room.databaseBuilder(context, ChatDatabase::class.java, "chat-database.db")
        // 配置数据库版本迁移策略
        builder.addMigrations(
            MIGRATION_1_2,
            MIGRATION_2_3,
            MIGRATION_3_4,
            MIGRATION_4_5,
            MIGRATION_5_6,
            MIGRATION_6_7
        )

        return builder.build()
    }

    /**
     * DAO for any access to chat user info.
     */
    fun provideChatUserDao(database: ChatDatabase): ChatUserDao {
        return database.chatUserDao()
    }

    /**
     * DAO for any access to chat messages.
     */
    fun provideChatMessageDao(database: ChatDatabase): ChatMessageDao {
        return database.chatMessageDao()
    }

    fun provideChatConversationDao(database: ChatDatabase): ChatConversationDao {
        return database.chatConversationDao()
    }

    fun provideChatGroupDao(database: ChatDatabase): ChatGroupDao {
        return database.chatGroupDao()
    }

    fun provideChatGroupMemberDao(database: ChatDatabase): ChatGroupMemberDao {
        return database.chatGroupMemberDao()
    }

    fun provideFaceTranslationGroupGroupDao(database: ChatDatabase): FaceTranslationGroupDao {
        return database.faceTranslationGroupDao()
    }

    fun provideFaceTranslationMessageDao(database: ChatDatabase): FaceTranslationMessageDao {
        return database.faceTranslationMessageDao()
    }

    // 添加从版本 1 到版本 2 的迁移
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite only lets you add a NOT NULL column when a default is given, so existing
            // conversation rows receive that default.
            database.execSQL("ALTER TABLE chat_conversations ADD COLUMN fromPhoneNumber TEXT NOT NULL DEFAULT ''")
        }
    }

    // 添加从版本 2 到版本 3 的迁移
    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE chat_users ADD COLUMN avatarColor INTEGER NOT NULL DEFAULT 0")
        }
    }

    // 添加从版本 3 到版本 4 的迁移
    private val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Uses the entity's table-name constant, so this statement follows any rename of
            // TableChatGroup's table.
            database.execSQL("ALTER TABLE ${TableChatGroup.TABLE_NAME} ADD COLUMN groupType INTEGER NOT NULL DEFAULT 0")

            // Message
            database.execSQL("ALTER TABLE chat_messages ADD COLUMN groupSession TEXT ")
            // Like groupSession above, this column is nullable with no default, so existing
            // messages hold NULL in it.
            database.execSQL("ALTER TABLE chat_messages ADD COLUMN phoneNumber TEXT ")
            // deleteStatus is added to messages, groups and conversations alike. Existing rows get
            // 0 in each table, which matches the entity default in TableChatGroup.
            database.execSQL("ALTER TABLE chat_messages ADD COLUMN deleteStatus INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE ${TableChatGroup.TABLE_NAME} ADD COLUMN deleteStatus INTEGER NOT NULL DEFAULT 0")

            database.execSQL("ALTER TABLE chat_conversations ADD COLUMN deleteStatus INTEGER NOT NULL DEFAULT 0")
        }
    }

    // 添加从版本 4 到版本 5 的迁移
    private val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Create group table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `face_translation_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `chatTime` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `itemCount` INTEGER NOT NULL)"
            )
            // The unique index on groupId lets the message table's foreign key reference groupId.
            // SQLite requires a parent key to be a primary key or to have a unique index.
            database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_face_translation_group_groupId` ON `face_translation_group` (`groupId`)"
            )

            // Create message table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `face_translation_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `message` TEXT NOT NULL, `messageTrans` TEXT, `timestamp` INTEGER NOT NULL, `messageTye` INTEGER NOT NULL, FOREIGN KEY(`groupId`) REFERENCES `face_translation_group`(`groupId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
            )
            // With the ON DELETE CASCADE key above, deleting a group row also deletes its
            // messages. This index keeps each messageId unique.
            database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_face_translation_message_messageId` ON `face_translation_message` (`messageId`)"
            )
            database.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_face_translation_message_groupId` ON `face_translation_message` (`groupId`)"
            )
        }
    }

    private val MIGRATION_5_6 = object : Migration(5, 6) {
        // Dropping the table discards every stored face-translation message, and SQLite drops the
        // table's indexes with it. That is why the groupId index is created again afterwards. The
        // rebuilt table has no unique index on messageId.
        override fun migrate(database: SupportSQLiteDatabase) {
            // 删除现有表face_translation_message
            database.execSQL("""DROP TABLE face_translation_message""")
            // 创建新表face_translation_message
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS face_translation_message (id INTEGER PRIMARY KEY NOT NULL,messageTye INTEGER NOT NULL,groupId INTEGER NOT NULL,messageId INTEGER NOT NULL,message TEXT NOT NULL,messageTrans TEXT,timestamp INTEGER NOT NULL,FOREIGN KEY(groupId) REFERENCES face_translation_group(groupId) ON DELETE CASCADE);"""
            )
            // 创建索引
            database.execSQL("""CREATE INDEX IF NOT EXISTS `index_face_translation_message_groupId` ON face_translation_message(groupId)""")
        }
    }

    // 为 face_translation_group 补充缺失的字段
    private val MIGRATION_6_7 = object : Migration(6, 7) {

        private fun columnExists(
            database: SupportSQLiteDatabase,
            table: String,
            column: String
        ): Boolean {
            val cursor = database.query("PRAGMA table_info($table)")
            cursor.use {
                while (it.moveToNext()) {
                    val nameIndex = it.getColumnIndex("name")
                    // getColumnIndex returns -1 when the cursor has no name field, so this check
                    // avoids reading a column that isn't there.
                    if (nameIndex >= 0 && it.getString(nameIndex) == column) {
                        return true
                    }
                }
                return false
            }
        }

        // Each column is added only when it is missing, because ALTER TABLE ADD COLUMN fails on a
        // name that already exists. This lets the migration run on tables that already have some
        // of these columns. Every added column is NOT NULL with a default, so existing rows
        // satisfy the constraint.
        override fun migrate(database: SupportSQLiteDatabase) {
            val table = "face_translation_group"

            if (columnExists(database, table, "translationType").not()) {
                // 添加 translationType 字段，默认为0
                database.execSQL("ALTER TABLE $table ADD COLUMN translationType INTEGER NOT NULL DEFAULT 0")
            }

            if (columnExists(database, table, "inputText").not()) {
                // 添加 inputText 字段，默认为空字符串
                database.execSQL("ALTER TABLE $table ADD COLUMN inputText TEXT NOT NULL DEFAULT ''")
            }

            if (columnExists(database, table, "translatedText").not()) {
                // 添加 translatedText 字段，默认为空字符串
                database.execSQL("ALTER TABLE $table ADD COLUMN translatedText TEXT NOT NULL DEFAULT ''")
            }

            if (columnExists(database, table, "sourceLang").not()) {
                // 添加 sourceLang 字段，默认为空字符串
                database.execSQL("ALTER TABLE $table ADD COLUMN sourceLang TEXT NOT NULL DEFAULT ''")
            }

            if (columnExists(database, table, "targetLang").not()) {
                // 添加 targetLang 字段，默认为空字符串
                database.execSQL("ALTER TABLE $table ADD COLUMN targetLang TEXT NOT NULL DEFAULT ''")
            }
        }
    }
}
