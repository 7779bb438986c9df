/*
 * Turns a flow of Preferences snapshots into Boolean values: each emitted value is cast to
 * Preferences, the Boolean under key is read, defaultValue stands in when that key is absent, and
 * the result goes on to upstream.
 */
package app.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class BooleanPrefFlow(
    // 定义一个流收集器，用于处理从上游接收到的数据
    private val upstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    // 定义一个键，用于标识特定的偏好设置
    private val key: String,
    // 定义一个默认值，当找不到指定的偏好设置时使用
    private val defaultValue: Boolean
) : kotlinx.coroutines.flow.FlowCollector<Any?> { // 实现FlowCollector接口
    // emit函数重写，用于处理流中的每个元素
    override suspend fun emit(value: Any?) {
        // 将从上游收到的数据转换为偏好设置对象
        val preferences = value as Preferences
        // 尝试获取指定键的偏好设置值，如果找不到，则使用默认值
        val preferenceValue = preferences[booleanPreferencesKey(key)] ?: defaultValue
        // 将处理后的偏好设置值发送到下游
        upstream.emit(preferenceValue)
    }
}
