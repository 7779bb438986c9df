/*
 * Opens call forwarding for index 0 and voicemail settings for any other index, for the number
 * given at call time. It works from AILineAssistantActivity and mirrors the number branch of
 * MessageListCallback.
 */
package app.assistant.ui

import ai.braw.aichat.ui.assistant.AILineAssistantActivity
import app.info.INumberModule
import java.util.ServiceLoader
import unnamed.NumberNavigator

class NumberModuleInvoker(
    private val activity: AILineAssistantActivity,
    private val caseIndex: Int
) : Function1<String, Unit> {

    override fun invoke(number: String) {
        if (caseIndex == 0) {
            val service = ServiceLoader.load(INumberModule::class.java).first()
            (service as NumberNavigator).openCallForwarding(activity, number)
        } else {
            val service = ServiceLoader.load(INumberModule::class.java).first()
            (service as NumberNavigator).openVoicemailSettings(activity, number)
        }
    }
}
