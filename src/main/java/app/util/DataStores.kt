/*
 * Gives callers many names for the same two operations on the app's preference DataStore: getting
 * the store from a Context, and reading or writing one key. Every accessor returns
 * context.dataStore. Every reader goes through getPreference with a default, and every writer goes
 * through putPreference, so all the names share one store and one key space.
 */
package app.util

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

// Call forms of the preference store (ConfigStoreKt) that take the store as their first argument
// and give back the type of the default.

fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore

fun configStore(context: Context): DataStore<Preferences> = context.dataStore

fun getConfigStore(context: Context): DataStore<Preferences> = context.dataStore

/**
 * The cast to T is unchecked, so a stored value whose type differs from the default's is returned
 * as T anyway. It then fails with ClassCastException only where the caller uses it as T, for
 * example an Int default with a String stored.
 */
@Suppress("UNCHECKED_CAST")
fun <T> getPreference(store: DataStore<Preferences>, key: String, default: T): T =
    store.getPreference(key, default) as T

fun putPreference(store: DataStore<Preferences>, key: String, value: Any?) =
    store.putPreference(key, value)

fun setPreference(store: DataStore<Preferences>, key: String, value: Any?) =
    store.putPreference(key, value)

fun <T> readValue(store: DataStore<Preferences>, key: String, default: T): T =
    getPreference(store, key, default)

fun <T> getObject(store: DataStore<Preferences>, key: String, default: T): T =
    getPreference(store, key, default)

fun <T> getConfigValue(store: DataStore<Preferences>, key: String, default: T): T =
    getPreference(store, key, default)

fun writeValue(store: DataStore<Preferences>, key: String, value: Any?) =
    store.putPreference(key, value)

fun putConfig(store: DataStore<Preferences>, key: String, value: Any?) =
    store.putPreference(key, value)

/** Object form: ConfigStore.get(ConfigStore.of(context), key, default), ConfigStore.put(...). */
object ConfigStore {
    @JvmStatic
    fun of(context: Context): DataStore<Preferences> = context.dataStore

    @JvmStatic
    fun getStore(context: Context): DataStore<Preferences> = context.dataStore

    @JvmStatic
    fun get(store: DataStore<Preferences>, key: String, default: Any?): Any? =
        store.getPreference(key, default)

    // Looks up the store from the context on each call, with the same result as get(of(context),
    // key, default).
    @JvmStatic
    fun get(context: Context, key: String, default: Any?): Any? =
        context.dataStore.getPreference(key, default)

    @JvmStatic
    fun put(store: DataStore<Preferences>, key: String, value: Any?) =
        store.putPreference(key, value)

    @JvmStatic
    fun putValue(store: DataStore<Preferences>, key: String, value: Any?) =
        store.putPreference(key, value)
}

/**
 * The JvmName gives Java the name dataStoreOf. That keeps this extension from clashing on the JVM
 * with the top-level getDataStore(Context), which compiles to the same static signature.
 */
@JvmName("dataStoreOf")
fun Context.getDataStore(): DataStore<Preferences> = dataStore
