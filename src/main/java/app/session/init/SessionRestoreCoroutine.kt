/*
 * Reloads the saved session counters from storage, then handles channel events one at a time until
 * the channel closes.
 */
package app.session.init

import app.session.core.StorageKey
import app.session.storage.KeyValueStorage

internal suspend fun SessionState.restoreSession() {
    base.ready.E()
    // Missing or non-numeric values default to -1, except the last event ID, which defaults to 0.
    previousSessionId.set((base.storage as KeyValueStorage).read(StorageKey.PREVIOUS_SESSION_ID)?.toLongOrNull() ?: -1L)
    lastEventId = (base.storage as KeyValueStorage).read(StorageKey.LAST_EVENT_ID)?.toLongOrNull() ?: 0L
    lastEventTime = (base.storage as KeyValueStorage).read(StorageKey.LAST_EVENT_TIME)?.toLongOrNull() ?: -1L
    for (event in eventChannel) {
        processEvent(event)
    }
}
