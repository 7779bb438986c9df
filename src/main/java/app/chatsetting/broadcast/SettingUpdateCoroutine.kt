/*
 * Adds the target number to, or removes it from, the block list kept by the first ISetting service
 * that ServiceLoader finds, cast to SettingNavigator.
 */
package app.chatsetting.broadcast

import app.info.ISetting
import app.reply.task.SettingNavigator
import java.util.ServiceLoader

class SettingUpdateCoroutine(
    private val targetNumber: String,
    private val needBlock: Boolean,
) {

    suspend fun run() {
        val loader = ServiceLoader.load(ISetting::class.java)
        val settingService = loader.first() as SettingNavigator
        if (needBlock) {
            settingService.addBlockNumber(targetNumber)
        } else {
            settingService.removeBlockNumber(targetNumber)
        }
    }
}
