package app.messaging

import androidx.room.RoomDatabase

/**
 * The analytics tracker's DAO (what TrackerDatabase.trackerDao() returns and TrackerDatabase_Impl
 * builds): the database and the generated insert adapter and delete statements its queries
 * (EventRecordQueryCallable, TrackingCallable) run through. It keeps the name and field names of
 * the shrunk build's app/messaging/PurchaseMessenger.kt, whose tracker-DAO part it is; that file
 * (merged with Firebase Messaging internals and a billing failure handler) stays out of the build.
 */
class PurchaseMessenger(database: RoomDatabase) {
    /** The tracker database itself. */
    @JvmField
    var firebaseApp: Any? = database

    /** Inserts an event record (EventRecordInsertAdapter). */
    @JvmField
    var appInfo: Any? = EventRecordInsertAdapter(database)

    @JvmField
    var registrar: Any? = EventRecordDeleteStatement(database, 0)

    @JvmField
    var heartbeatInfo: Any? = EventRecordDeleteStatement(database, 1)

    @JvmField
    var analyticsProvider: Any? = EventRecordDeleteStatement(database, 2)

    @JvmField
    var installations: Any? = EventRecordDeleteStatement(database, 3)
}
