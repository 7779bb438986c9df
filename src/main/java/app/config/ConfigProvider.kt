/*
 * Resolves a sampling rate by first asking a local source, then a remote source that is backed by
 * a preferences DataStore, and falls back to 1.0. refresh updates both sources in turn.
 */
package app.config

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

import app.info.AppInfoProvider
import app.info.DataStoreNames

import com.google.firebase.FirebaseApp

import kotlin.coroutines.CoroutineContext

class ConfigProvider(
    firebaseApp: FirebaseApp,
    blockingContext: CoroutineContext,
    backgroundContext: CoroutineContext,
    installations: si.e_2,
) {
    val primarySource: ConfigSource
    val fallbackSource: ConfigSource

    init {
        val context = firebaseApp.applicationContext
        val appInfo = AppInfoProvider.getAppInfo(firebaseApp)
        primarySource = LocalConfigSource(context)
        val fetcher = ConfigFetcher(appInfo, blockingContext)
        // Only the remote source receives the background context, the installations and the
        // DataStore; its fetcher is given the blocking context.
        fallbackSource = RemoteConfigSource(backgroundContext, installations, appInfo, fetcher, context.dataStore)
    }

    fun getSampleRate(): Double {
        // 1. 优先使用本地配置
        primarySource.samplingRate()?.takeIf { it in 0.0..1.0 }?.let { return it }

        // 2. 回退到远程配置
        fallbackSource.samplingRate()?.takeIf { it in 0.0..1.0 }?.let { return it }

        // 3. 都无效时默认返回 1.0
        return 1.0
    }

    suspend fun refresh() {
        // The refreshes run sequentially; if the primary throws, the fallback is not refreshed.
        primarySource.refresh()
        fallbackSource.refresh()
    }

    /**
     * Declared once in the companion, so every instance uses the same delegate. A corrupt file is
     * replaced with what CorruptionFallback supplies.
     */
    companion object {
        // 配置所用的 DataStore，文件损坏时由 CorruptionFallback 提供替代数据
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = DataStoreNames.SETTINGS,
            corruptionHandler = ReplaceFileCorruptionHandler(CorruptionFallback),
        )
    }
}
