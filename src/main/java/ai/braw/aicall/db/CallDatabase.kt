/*
 * Room database holding call records, transcripts and notes at schema version 11, with callDao
 * giving access to all three tables.
 */
package ai.braw.aicall.db

import ai.braw.common.base.speech.AICallTranscript
import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        AICallRecord::class,
        AICallTranscript::class,
        AICallNote::class
    ], version = 11, exportSchema = false
)
public abstract class CallDatabase : RoomDatabase() {
    abstract fun callDao(): CallDao
}
