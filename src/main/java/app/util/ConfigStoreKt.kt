package app.util

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.runBlocking

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "Config")

// 扩展函数，获取Preference读取结果，支持的六基本类型String, Int, Long, Float, Double, Boolean

fun DataStore<Preferences>.getPreference(key: String, default: Any?): Any? =
    when (default) {
        is String -> {
            // The branch follows the runtime type of default, and every read blocks the calling
            // thread until DataStore answers.
            val data = runBlocking {
                DataLoadCoroutine(this@getPreference, key, default)
            }
            data
        }

        is Int -> {
            val data = runBlocking {
                IntDataLoader(this@getPreference, key, default)
            }
            data
        }

        is Long -> {
            val data = runBlocking {
                LongDataLoader(this@getPreference, key, default)
            }
            data
        }

        is Float -> {
            val data = runBlocking {
                FloatDataLoader(this@getPreference, key, default)
            }
            data
        }

        is Double -> {
            val data = runBlocking {
                StringDataLoader(this@getPreference, key, default)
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
                // Other types are read as stored text with an empty fallback. Empty or missing
                // text returns default unchanged.
                DataLoadCoroutine(this@getPreference, key, "")
            }

            if (data?.isNotEmpty() == true) {
                val gson = GsonUtils.gson
                // A null default reaches this branch too; stored text then makes this line throw.
                gson.fromJson(data, default!!.javaClass)
            } else default
        }
    }

// 扩展函数，设置Preference值

fun DataStore<Preferences>.putPreference(key: String, default: Any?) {
    // Blocks the caller until the save finishes.
    runBlocking {
        ValueSaveCoroutine(this@putPreference, key, default)
    }
}
