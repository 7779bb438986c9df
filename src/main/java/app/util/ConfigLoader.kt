package app.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.first

// 挂起函数
suspend fun ConfigLoader(configPrefs: DataStore<Preferences>, key: String, default: Boolean): Boolean {
    // 从配置的数据源获取数据，取出指定键的布尔值
    return StringFilterFlow(configPrefs.data, key, default).first()
}
