/*
 * Reads one string preference once: first() takes the current snapshot and returns, and a missing
 * key yields defValue.
 */
package app.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun dataLoadCoroutine(target: DataStore<Preferences>, key: String, defValue: String): String {
    return target.data.map { it[stringPreferencesKey(key)] ?: defValue }.first()
}
