/*
 * Room data access for face translation groups, keyed by id. Entity methods change whole rows. The
 * queries change only the source language, remove one group or all groups, and list every group.
 */
package ai.braw.aichat.db.dao

import ai.braw.aichat.db.TableFaceTranslationGroup
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface FaceTranslationGroupDao {
    @Insert
    suspend fun insertGroup(tabGroup: TableFaceTranslationGroup): Long

    @Delete
    suspend fun deleteGroup(tabGroup: TableFaceTranslationGroup)

    @Update
    suspend fun updateGroup(tabGroup: TableFaceTranslationGroup)

    /**
     * Only source_lang changes. An unknown id updates nothing.
     */
    @Query("UPDATE table_face_translation_group SET source_lang = :sourceLang WHERE id = :id")
    suspend fun updateSourceLangById(id: Long, sourceLang: String)

    @Query("DELETE FROM table_face_translation_group")
    suspend fun deleteAllGroup()

    /**
     * Matches on the primary key column id.
     */
    @Query("DELETE FROM table_face_translation_group WHERE id = :groupId")
    suspend fun deleteByGroupId(groupId: Long)

    @Query("SELECT * FROM table_face_translation_group")
    suspend fun getAllGroup(): List<TableFaceTranslationGroup>
}
