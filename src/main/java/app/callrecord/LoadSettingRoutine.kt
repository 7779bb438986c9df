/*
 * Passes the string to addBlockNumber on the first ISetting service found, which must be a
 * SettingNavigator.
 */
package app.callrecord

import app.info.ISetting
import app.reply.task.SettingNavigator
import java.util.ServiceLoader

suspend fun loadSettingRoutine(data:String){
    val settingService = ServiceLoader.load(ISetting::class.java).first() as SettingNavigator
    settingService.addBlockNumber(data)
}
