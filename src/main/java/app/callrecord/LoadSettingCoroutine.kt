/*
 * Passes value to addBlockNumber on the first ISetting found by ServiceLoader, and throws if none
 * is registered.
 */
package app.callrecord

import app.info.ISetting
import java.util.ServiceLoader

internal suspend fun saveToSetting(value: String) {
    val setting = ServiceLoader.load(ISetting::class.java).first()
    setting.addBlockNumber(value)
}
