/*
 * Defines the Room row for one message in a face translation group, tied to its group by groupId
 * and holding the original text, its translation, the languages and the display state. Fields
 * marked @Ignore are not stored, so every row loaded from the database starts with lineCount,
 * needDel, isExpanded and both TtsInfo lists at their initial values.
 */
package ai.braw.aichat.db

import ai.braw.aicall.help.TtsInfo
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.ArrayList

/**
 * The id key has no autoGenerate, so the caller must give each inserted row its own id.
 */
@Entity(tableName = "face_translation_message")
data class TableFaceTranslationMessage(
    @PrimaryKey
    var id: Long,
    var messageId: Long,
    var groupId: Long,
    var message: String,
    var messageTrans: String?,
    var timestamp: Long,
    var messageTye: Int,		// 1: remote 2: local
    @ColumnInfo(defaultValue = "0")
    var displayType: Int = TYPE_DISPLAY_NORMAL,
    @ColumnInfo(defaultValue = "0")
    var isFinish: Boolean = false,
    @ColumnInfo(defaultValue = "")
    var transLang: String = "",
    @ColumnInfo(defaultValue = "")
    var sourceLang: String = "",
    @ColumnInfo(defaultValue = "")
    var resultId: String = "",
    @ColumnInfo(defaultValue = "0")
    var timestampUpdate: Long = 0
) {
    // Empty message: zero ids and timestamps, empty texts, other fields at their defaults.
    constructor() : this(0L, 0L, 0L, "", "", 0L, 0)

    /**
     * messageTye takes TYPE_REMOTE, TYPE_LOCAL or TYPE_GUIDE, while displayType takes the
     * TYPE_DISPLAY_ values, whose column default of 0 equals TYPE_DISPLAY_NORMAL.
     */
    companion object {
        const val TYPE_GUIDE = 3
        const val TYPE_REMOTE = 1
        const val TYPE_LOCAL = 2

        const val TYPE_DISPLAY_NORMAL = 0
        const val TYPE_DISPLAY_GUIDE = 3
        const val TYPE_DISPLAY_PLAY = 2
        const val TYPE_DISPLAY_START = 4
        const val TYPE_DISPLAY_START_2 = 5
        const val TYPE_DISPLAY_PAUSE = 6
    }

    @Ignore
    var lineCount: Int = 0

    @Ignore
    var needDel: Boolean = false

    @Ignore
    var isExpanded: Boolean = false

    @Ignore
    var svrGptTranList: ArrayList<TtsInfo> = ArrayList()

    @Ignore
    var svrGptTranListTemp: ArrayList<TtsInfo> = ArrayList()
}
