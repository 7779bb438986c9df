/*
 * Room data-access interface over three tables: ai_call_records, ai_call_transcript and
 * ai_call_note. Transcripts and notes point at a record through callRecordId, and transcripts also
 * carry a sessionId. Callers look records up by user, number, id or sessionId, then fetch or
 * delete the matching transcripts and notes by those record ids. Methods marked suspend run as
 * coroutines. The others block the calling thread, and Room rejects them on the main thread
 * because the builder in CallRoom does not allow main-thread queries.
 */
package ai.braw.aicall.db

import ai.braw.common.base.speech.AICallTranscript
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface CallDao {
    @Query("SELECT * FROM ai_call_records WHERE userId = :userId ORDER BY timeStarted DESC")
    fun getCallRecordList(userId: String): List<AICallRecord>

    /**
     * Returns only records whose duration is exactly 0, newest timeStarted first.
     */
    @Query("SELECT * FROM ai_call_records WHERE userId = :userId AND duration = 0 ORDER BY timeStarted DESC")
    fun getMissCallRecordList(userId: String): List<AICallRecord>

    /**
     * Same query as getCallRecordList, but Room re-runs it and emits a new list whenever
     * ai_call_records changes, so observers stay current.
     */
    @Query("SELECT * FROM ai_call_records WHERE userId = :userId ORDER BY timeStarted DESC")
    fun getCallRecordListLiveData(userId: String): LiveData<List<AICallRecord>>

    @Query("SELECT * FROM ai_call_records")
    fun getAllCallRecordList(): List<AICallRecord>

    /**
     * Room expands the list into one bound parameter per id, and an empty list matches no rows.
     */
    @Query("SELECT * FROM ai_call_records WHERE id IN (:ids)")
    fun getCallRecordByIds(ids: List<Long>): List<AICallRecord>

    /**
     * Returns the number of deleted rows. Transcripts and notes for these ids are removed
     * separately by deleteTranscriptByRecordIds and deleteCallNoteListByRecordIds.
     */
    @Query("DELETE FROM ai_call_records WHERE id IN (:ids)")
    suspend fun deleteCallRecordByIds(ids: List<Long>) : Int

    @Query("DELETE FROM ai_call_transcript WHERE callRecordId IN (:callRecordIds)")
    suspend fun deleteTranscriptByRecordIds(callRecordIds: List<Long>) : Int

    @Query("DELETE FROM ai_call_note WHERE callRecordId IN(:callRecordIds)")
    fun deleteCallNoteListByRecordIds(callRecordIds: List<Long>) : Int

    @Query("SELECT * FROM ai_call_records WHERE id = :id")
    suspend fun getCallRecordById(id: Long): AICallRecord?

    @Query("SELECT * FROM ai_call_records WHERE id IN (:callRecordIds)")
    suspend fun getCallRecordById(callRecordIds: List<Long>): List<AICallRecord>

    /**
     * LIMIT 1 has no ORDER BY, so if several records share the sessionId, which one comes back is
     * not defined. Returns null when none match.
     */
    @Query("SELECT * FROM ai_call_records WHERE sessionId = :sessionId LIMIT 1")
    suspend fun getCallRecordBySessionId(sessionId: String) : AICallRecord?

    @Query("SELECT * FROM ai_call_records ORDER BY id DESC limit 1")
    suspend fun getLastCallRecord(): AICallRecord?

    @Query("SELECT * FROM ai_call_records ORDER BY id DESC LIMIT 1 OFFSET 1")
    suspend fun getSecondLastCallRecord() : AICallRecord?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCallRecord(callRecord: AICallRecord): Long

    /**
     * Room matches the row by the entity's primary key and does not compare the other fields of
     * record.
     */
    @Delete
    suspend fun deleteCallRecord(record: AICallRecord)

    @Query("SELECT * FROM ai_call_transcript WHERE callRecordId = :callRecordId")
    suspend fun getCallTranscriptList(callRecordId: Long): List<AICallTranscript>

    @Query("SELECT * FROM ai_call_transcript WHERE callRecordId IN (:callRecordIds)")
    suspend fun getCallTranscriptListByRecordIds(callRecordIds: List<Long>): List<AICallTranscript>

    @Query("SELECT * FROM ai_call_transcript WHERE sessionId = :sessionId")
    suspend fun getCallTranscriptListBySessionId(sessionId: String): List<AICallTranscript>

    @Query("SELECT * FROM ai_call_note WHERE callRecordId = :callRecordId")
    fun getCallNoteList(callRecordId: Long): List<AICallNote>

    @Query("SELECT * FROM ai_call_note WHERE callRecordId IN (:callRecordIds)")
    fun getCallNoteListByRecordIds(callRecordIds: List<Long>): List<AICallNote>

    @Query("SELECT * FROM ai_call_note")
    suspend fun getAllCallNoteList(): List<AICallNote>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCallTranscript(callTranscript: AICallTranscript): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCallNote(callTranscript: AICallNote): Long

    @Delete
    suspend fun delete(users: AICallNote)

    @Query("delete from ai_call_transcript")
    suspend fun deleteAllTranscript() : Int

    /**
     * Matches the row by primary key and returns how many rows changed, 0 when no row has that id.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateCallRecord(item: AICallRecord): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateCallTranscript(callTranscript: AICallTranscript)

    /**
     * Updates each transcript one at a time through updateCallTranscript, and an empty list does
     * nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateCallTranscriptList(list: List<AICallTranscript>) {
        for (callTranscript in list) {
            updateCallTranscript(callTranscript)
        }
    }

    /**
     * Clears only the ai_call_note rows for this user, leaving that user's records and transcripts
     * in place.
     */
    @Query("DELETE FROM ai_call_note where userId = :userId")
    fun deleteByUserId(userId: String)

    @Query("SELECT * FROM ai_call_records WHERE userId = :userId AND number = :number AND myNumber = :myNumber ORDER BY timeStarted DESC")
    suspend fun getCallRecordByNumber(userId: String, number: String, myNumber: String) : List<AICallRecord>

    @Query("SELECT * FROM ai_call_records WHERE userId = :userId AND number = :number ORDER BY timeStarted DESC")
    suspend fun getCallRecordByNumber(userId: String, number: String) : List<AICallRecord>

    /**
     * Returns the newest match by timeStarted, or null. Rows whose areaCode column is NULL never
     * equal the argument, so they are skipped.
     */
    @Query("SELECT * FROM ai_call_records WHERE userId = :userId AND number = :number AND areaCode = :areaCode ORDER BY timeStarted DESC LIMIT 1")
    suspend fun getCallRecordByNumberLast(userId: String, number: String, areaCode: String) : AICallRecord?

    @Query("SELECT * FROM ai_call_records WHERE userId = :userId AND number = :number ORDER BY timeStarted DESC")
    suspend fun getCallRecordListByNumber(userId: String, number: String) : List<AICallRecord>
}
