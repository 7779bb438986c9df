/*
 * Room database base that exposes a DAO typed PurchaseMessenger and keeps a shared, nullable
 * instance slot.
 */
package ai.braw.event.database

import androidx.room.RoomDatabase
import app.messaging.PurchaseMessenger

abstract class TrackerDatabase : RoomDatabase() {
    abstract fun trackerDao(): PurchaseMessenger

    companion object {
        @JvmField
        @Volatile
        var INSTANCE: TrackerDatabase? = null

        @JvmField
        val emojiConfig = Any()
    }
}
