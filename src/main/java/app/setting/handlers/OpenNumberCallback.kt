package app.setting.handlers

import ai.braw.setting.ui.set.AppSettingActivity
import app.info.INumberModule
import java.util.ServiceLoader

/**
 * The number picker of the app settings: opens the chosen number's page. Un-merged from
 * app.callbacks.SwitchCallback (caseIndex 18, through invoke(String)).
 */
class OpenNumberCallback(val receiver: AppSettingActivity) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val s = o as String
        // first() throws NoSuchElementException if no INumberModule provider is
        // registered.
        ServiceLoader.load(INumberModule::class.java).first().openNumberSettings(receiver as AppSettingActivity, s)
        return Unit
    }
}
