/*
 * Wraps one Preferences DataStore named "Config" in blocking read and write helpers, plus alias
 * functions for Java callers. getPreference picks a loader from the runtime type of the default
 * value, runs it under runBlocking and returns its result. Types outside the six handled ones are
 * read back as a string and parsed with Gson. putPreference likewise blocks on valueSaveCoroutine.
 * Every alias resolves to the same Context.dataStore property.
 */
@file:JvmName("ConfigStoreKt")

package app.util

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.runBlocking

/**
 * The preferencesDataStore delegate keeps a single DataStore for the "Config" file, and every
 * accessor in this file goes through it. DataStore treats two active instances on the same file in
 * one process as an error.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "Config")

// 扩展函数，获取Preference读取结果，支持的六基本类型String, Int, Long, Float, Double, Boolean

fun DataStore<Preferences>.getPreference(key: String, default: Any?): Any? =
    when (default) {
        is String -> {
            // runBlocking holds the calling thread until the suspend read returns, so each branch
            // hands a plain value to callers that are not coroutines.
            val data = runBlocking {
                dataLoadCoroutine(this@getPreference, key, default)
            }
            data
        }

        is Int -> {
            // The when branches test the boxed runtime type in order. A default of 5 takes this
            // Int branch, 5L takes the Long branch, and a null default matches none of them and
            // falls to else.
            val data = runBlocking {
                IntDataLoader(this@getPreference, key, default).load()
            }
            data
        }

        is Long -> {
            val data = runBlocking {
                LongDataLoader(default, this@getPreference, key).load()
            }
            data
        }

        is Float -> {
            val data = runBlocking {
                FloatDataLoader(this@getPreference, key, default).load()
            }
            data
        }

        is Double -> {
            val data = runBlocking {
                StringDataLoader(this@getPreference, key, default).load()
            }
            data
        }

        is Boolean -> {
            val data = runBlocking {
                ConfigLoader(this@getPreference, key, default)
            }
            data
        }

        else -> {
            // 其他类型以JSON字符串保存，读取后用Gson解析
            val data = runBlocking {
                // The raw text is read with an empty-string default, so an absent key comes back
                // as "" rather than as JSON.
                dataLoadCoroutine(this@getPreference, key, "")
            }

            // The safe call plus == true treats both null and "" as nothing stored, and the
            // caller's default is then returned unchanged.
            if (data?.isNotEmpty() == true) {
                val gson = GsonUtils.gson
                // Gson parses into the runtime class of default, so the result has the same class
                // as the value passed in.
                gson.fromJson(data, default!!.javaClass)
            } else default
        }
    }

// 扩展函数，设置Preference值

fun DataStore<Preferences>.putPreference(key: String, default: Any?) {
    // Blocks the calling thread until valueSaveCoroutine completes. Key and value are passed on
    // here without any type check.
    runBlocking {
        valueSaveCoroutine(default, this@putPreference, key)
    }
}

// The one preference store of the app under the name its Java and Kotlin callers use.

fun getDataStore2(context: Context): DataStore<Preferences> = context.dataStore

/**
 * A distinct JVM name is needed because this extension compiles to a static
 * getDataStore2(Context), the same signature as the function above.
 */
@JvmName("dataStore2Of")
fun Context.getDataStore2(): DataStore<Preferences> = dataStore

// Other names its Java callers give the store and its reads and writes.

fun store(context: Context): DataStore<Preferences> = context.dataStore

/**
 * store, getStore, getPrefs and getPreferences all return the same delegated instance as
 * getDataStore2.
 */
fun getStore(context: Context): DataStore<Preferences> = context.dataStore

fun getPrefs(context: Context): DataStore<Preferences> = context.dataStore

fun getPreferences(context: Context): DataStore<Preferences> = context.dataStore

/**
 * get and getValue forward to getPreference, so they block the same way and choose the loader from
 * the type of default.
 */
fun get(store: DataStore<Preferences>, key: String, default: Any?): Any? = store.getPreference(key, default)

fun getValue(store: DataStore<Preferences>, key: String, default: Any?): Any? = store.getPreference(key, default)

/**
 * put, putValue, putString and putBoolean all forward to putPreference; the typed parameters of
 * the last two only narrow what callers may pass.
 */
fun put(store: DataStore<Preferences>, key: String, value: Any?) = store.putPreference(key, value)

fun putValue(store: DataStore<Preferences>, key: String, value: Any?) = store.putPreference(key, value)

fun putString(store: DataStore<Preferences>, key: String, value: String?) = store.putPreference(key, value)

fun putBoolean(store: DataStore<Preferences>, key: String, value: Boolean) = store.putPreference(key, value)
