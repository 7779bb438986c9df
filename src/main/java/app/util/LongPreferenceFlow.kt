/*
 * Maps each Preferences snapshot to the long stored under key, or defaultValue when absent, and
 * emits it to upstream.
 */
package app.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class LongPreferenceFlow(
    private val upstream: FlowCollector<Long>, private val key: String, private val defaultValue: Long
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        upstream.emit(value[longPreferencesKey(key)] ?: defaultValue)
    }
}
