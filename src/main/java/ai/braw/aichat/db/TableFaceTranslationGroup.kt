/*
 * Defines the Room row for one translation group, with its name, timing, item count and, for text
 * translation, the input and output text and their languages.
 */
package ai.braw.aichat.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "face_translation_group")
data class TableFaceTranslationGroup(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    val groupId: Long,
    val timestamp: Long,
    var chatTime: Int,
    var groupName: String,
    var itemCount: Int,
    @ColumnInfo(defaultValue = "0")
    var translationType: Int = TYPE_VOICE_TRANS,
    @ColumnInfo(defaultValue = "")
    var inputText: String = "",
    @ColumnInfo(defaultValue = "")
    var translatedText: String = "",
    @ColumnInfo(defaultValue = "")
    var sourceLang: String = "",
    @ColumnInfo(defaultValue = "")
    var targetLang: String = ""
) {
    /**
     * Values for translationType; the column default of 0 equals TYPE_VOICE_TRANS, so a row
     * inserted without that column reads as voice translation.
     */
    companion object {
        const val TYPE_VOICE_TRANS = 0
        const val TYPE_TXT_TRANS = 1
    }
}
