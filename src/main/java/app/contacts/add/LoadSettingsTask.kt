/*
 * Passes the numbers to removeBlockNumbers on the first ISetting service that ServiceLoader finds.
 */
package app.contacts.add

import app.info.ISetting
import app.reply.task.SettingNavigator
import java.util.ServiceLoader

class LoadSettingsTask(
    private val list: List<String>
) {
    suspend operator fun invoke() {
        // first() throws if no provider is registered, and the next cast throws if that provider
        // is not a SettingNavigator.
        val setting = ServiceLoader.load(ISetting::class.java).first()
        val settingNavigator = setting as SettingNavigator
        settingNavigator.removeBlockNumbers(list)
    }
}
