package app.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the string stored under the key named by second and emits it downstream (first), or third
 * when that key is absent
 * (kind 1 of the shrinker-merged app.callbacks2.RoomEventCollector, moved here).
 */
class PreferenceStringCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
                val downstream = first as FlowCollector<Any?>
                val preferences = value as Preferences
                val name = second as String
                val stored = preferences[stringPreferencesKey(name)]
                downstream.emit(stored ?: third as String?)
    }
}
