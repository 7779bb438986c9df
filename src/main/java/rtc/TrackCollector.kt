package rtc

import app.core.RoomEventHandler
import room.RoomOptions
import app.livekit.RoomState
import util.PropertyFlows

/** Collects the flow of the room's features and hands every value to a [RoomEventHandler]. */
class TrackCollector(val engine: RoomState, val session: rtc.RoomEngine, val config: RoomOptions) {
    /**
     * Suspends for as long as the flow runs, passing each features value to one handler built per
     * call.
     */
    suspend fun collectTracks() {
        PropertyFlows.propertyFlow(PropertyAdapter(engine, 0)).collect(RoomEventHandler(session, 6, config))
    }
}
