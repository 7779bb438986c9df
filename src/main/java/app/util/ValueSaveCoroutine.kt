/*
 * Writes one value into a Preferences DataStore under the given name, with the key type chosen
 * from the value's runtime type. The write happens inside a suspending edit call, so it must run
 * in a coroutine.
 */
package app.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * A read must use the typed key that matched at write time. For example, 10L needs
 * longPreferencesKey.
 */
suspend fun valueSaveCoroutine(value: Any?, target: DataStore<Preferences>, key: String) {
    // Each supported primitive is stored under its own typed key. Any other value, including null,
    // is stored as a JSON string.
    target.edit {
        // The first matching branch wins. An Int 5 takes the int key, while a Short or a list
        // falls to else and becomes Gson JSON text.
        when (value) {
            is String -> it[stringPreferencesKey(key)] = value
            is Int -> it[intPreferencesKey(key)] = value
            is Long -> it[longPreferencesKey(key)] = value
            is Float -> it[floatPreferencesKey(key)] = value
            is Double -> it[doublePreferencesKey(key)] = value
            is Boolean -> it[booleanPreferencesKey(key)] = value
            else -> it[stringPreferencesKey(key)] = GsonUtils.gson.toJson(value)
        }
    }
}
