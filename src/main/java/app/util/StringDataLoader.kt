/*
 * Returns the Double stored under key, read once through first() on the mapped DataStore flow. It
 * falls back to defaultValue when unset.
 */
package app.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class StringDataLoader(
    private val dataStore: DataStore<Preferences>, private val key: String, private val defaultValue: Double
) {

    suspend fun load(): Double {
        return dataStore.data.map { it[doublePreferencesKey(key)] ?: defaultValue }.first()
    }

}
