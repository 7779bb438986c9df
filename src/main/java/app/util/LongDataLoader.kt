/*
 * Reads one long preference once via LongPreferenceFlow, returning defaultValue both when the key
 * is unset and when reading fails. The constructor takes defaultValue first.
 */
package app.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class LongDataLoader(private val defaultValue:Long,private val dataStore: DataStore<Preferences>, private val key: String) {

    suspend fun load(): Long {
        return try {
            // Any Exception other than cancellation while reading the DataStore returns
            // defaultValue instead of propagating.
            flow { dataStore.data.collect(LongPreferenceFlow(this, key, defaultValue)) }.first()
        } catch (ex: CancellationException) {
            // CancellationException is an Exception, so this clause must come first to let
            // cancellation propagate.
            throw ex
        } catch (ex: Exception) {
            defaultValue
        }
    }
}
