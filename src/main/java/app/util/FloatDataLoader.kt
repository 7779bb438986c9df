/*
 * Reads one float preference once: DataStore data is mapped through FloatPreferenceFlow, and
 * first() stops after the first value.
 */
package app.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class FloatDataLoader(private val dataStore: DataStore<Preferences>, private val key: String, private val defaultValue: Float) {

    suspend fun load(): Float {
        return flow { dataStore.data.collect(FloatPreferenceFlow(this, key, defaultValue)) }.first()
    }
}
