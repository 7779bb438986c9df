package app.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey

// 定义一个名为DoublePrefFlow的类，它继承自FlowCollector，用于处理偏好设置中的双精度浮点数
class DoublePrefFlow(
    // 定义一个upstream变量，用于接收处理后的值
    private val upstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    // 定义一个key变量，用于存储偏好设置的键
    private val key: String,
    // 定义一个defaultValue变量，用于存储默认的双精度浮点数值
    private val defaultValue: Double
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    // 重写emit方法，用于处理流中的每个值
    override suspend fun emit(value: Any?) {
        // 将流中的每个值转换为偏好设置对象
        val preferences = value as Preferences
        // 从偏好设置中获取指定键的双精度浮点数值，如果不存在则使用默认值
        val preferenceValue = preferences[doublePreferencesKey(key)] ?: defaultValue
        // 将获取到的双精度浮点数值发送到下游
        upstream.emit(preferenceValue)
    }
}
