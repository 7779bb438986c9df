package app.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The app's preference store under the object name app.chat.ClearAllDataTask calls: getPreferences(context) is the
 * one DataStore (ConfigStoreKt), put(store, key, value) writes a value through putPreference.
 */
object SharedPrefs {
    fun getPreferences(context: Context): DataStore<Preferences> = getDataStore2(context)

    fun put(store: DataStore<Preferences>, key: String, value: Any?) = store.putPreference(key, value)

    /** The same store under the name the call records' screens use (SharedPrefs.dataStore(app)). */
    fun dataStore(context: Context): DataStore<Preferences> = getDataStore2(context)

    /** The stored value, or [default] when unset; its type is the default's. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(store: DataStore<Preferences>, key: String, default: T): T = store.getPreference(key, default) as T
}
