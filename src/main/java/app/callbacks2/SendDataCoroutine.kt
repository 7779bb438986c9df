package app.callbacks2

import app.logging2.Logger2
internal suspend fun sendDataCoroutine(
    destUserId: String?,
    api: LiveKitRoomManager,
    data: String,
) {
    // Errors are logged, not rethrown, so callers never see a failed send.
    try {
        // A null destUserId passes null destinations.
        val destinations = destUserId?.let { listOf(rl.w_2(it)) }

        api.room.v.v(
            data.toByteArray(),
            tl.c_2.RELIABLE,
            destinations
        )
    } catch (e: Exception) {
        Logger2.error(e)
    }
}
