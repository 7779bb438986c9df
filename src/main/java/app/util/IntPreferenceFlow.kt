/*
 * Maps each Preferences snapshot to the int stored under key, or defaultValue when absent, and
 * emits it to upstream.
 */
package app.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class IntPreferenceFlow(
    private val upstream: FlowCollector<Int>, private val key: String, private val defaultValue: Int
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        upstream.emit(value[intPreferencesKey(key)] ?: defaultValue)
    }
}
