/*
 * Reads one int preference once, mapped through IntPreferenceFlow; first() takes the first value
 * and cancels collection.
 */
package app.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class IntDataLoader(private val dataStore: DataStore<Preferences>, private val key: String, private val defaultValue: Int) {

    suspend fun load(): Int {
        return flow { dataStore.data.collect(IntPreferenceFlow(this, key, defaultValue)) }.first()
    }
}
