/*
 * Declares the Room database over seven entity tables at schema version 7. Room generates the
 * implementation and every DAO accessor.
 */
package ai.braw.aichat.db

import ai.braw.aichat.db.dao.ChatConversationDao
import ai.braw.aichat.db.dao.ChatGroupDao
import ai.braw.aichat.db.dao.ChatGroupMemberDao
import ai.braw.aichat.db.dao.ChatMessageDao
import ai.braw.aichat.db.dao.ChatUserDao
import ai.braw.aichat.db.dao.FaceTranslationGroupDao
import ai.braw.aichat.db.dao.FaceTranslationMessageDao
import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The version must equal the end version of the last migration registered in ChatDBModule, here 6
 * to 7. Otherwise Room has no upgrade path for existing installs.
 */
@Database(
    entities = [TableUser::class,
        TableChatMessage::class,
        TableConversation::class,
        TableChatGroup::class,
        TableGroupMember::class,
        TableFaceTranslationGroup::class,
        TableFaceTranslationMessage::class],
    version = 7
)
abstract class ChatDatabase : RoomDatabase() {
    abstract fun chatUserDao(): ChatUserDao
    abstract fun chatMessageDao(): ChatMessageDao
    abstract fun chatConversationDao(): ChatConversationDao
    abstract fun chatGroupDao(): ChatGroupDao
    abstract fun chatGroupMemberDao(): ChatGroupMemberDao
    abstract fun faceTranslationGroupDao(): FaceTranslationGroupDao
    abstract fun faceTranslationMessageDao(): FaceTranslationMessageDao
}
