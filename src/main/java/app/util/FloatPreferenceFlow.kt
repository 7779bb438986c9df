/*
 * Adapts a collector by turning each Preferences snapshot into the float under key, or
 * defaultValue when unset, and forwarding it upstream.
 */
package app.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FloatPreferenceFlow(
    private val upstream: FlowCollector<Float>, private val key: String, private val defaultValue: Float
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        upstream.emit(value[floatPreferencesKey(key)] ?: defaultValue)

    }
}
