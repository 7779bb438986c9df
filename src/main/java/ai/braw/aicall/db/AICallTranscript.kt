/*
 * Room entity for one transcript line belonging to a call record, deleted along with that record
 * by the cascading foreign key. The keyword column holds JSON text, which keywordInfo turns into a
 * KeywordStreamRes each time it is read.
 */
package ai.braw.aicall.db

import ai.braw.aicall.model.KeywordStreamRes
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import app.util.GsonUtils

/**
 * The composite index on type, call_record_id and data lets queries that filter by kind and call
 * record, then by data, avoid a full table scan.
 */
@Entity(
    tableName = "ai_call_transcript",
    foreignKeys = [ForeignKey(
        entity = AICallRecord::class,
        parentColumns = ["id"],
        childColumns = ["call_record_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("call_record_id"), Index("keyword"), Index("type", "call_record_id", "data")]
)

data class AICallTranscript(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
    @ColumnInfo(name = "call_record_id")
    var callRecordId: Long,
    @ColumnInfo(name = "type")
    val type: Int,//转写类型 1:远端，2:本地
    @ColumnInfo(name = "text")
    var text: String,
    @ColumnInfo(name = "translate")
    var translate: String? = null,
    @ColumnInfo(name = "translate_language")
    var translateLanguage: String? = null,
    @ColumnInfo(name = "data")
    val data: Long,
    @ColumnInfo(name = "keyword")
    var keyword: String? = null,
) {
    @Ignore
    var resultId: Int = 0

    @Ignore
    var userName: String = ""

    val keywordInfo: KeywordStreamRes?
        get() {
            // A null keyword and a parse exception both give null, so callers must handle a
            // missing result.
            return keyword?.let {
                try {
                    GsonUtils.gson.fromJson(it, KeywordStreamRes::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }
}
