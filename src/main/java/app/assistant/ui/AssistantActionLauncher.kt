/*
 * Turns one of five tap actions from the assistant list into navigation, with the index fixed at
 * construction choosing the target. The targets are notification settings, a number picker for
 * call forwarding or voicemail, subscription management, and phone binding. MessageListCallback
 * creates one instance for each index from 0 to 4 and gives them to the list adapter. Each target
 * is reached through a provider found with ServiceLoader and cast to a navigator type.
 */
package app.assistant.ui

import ai.braw.aichat.ui.assistant.AILineAssistantWithMessageActivity
import app.reply.task.SettingNavigator
import app.info.ISetting
import app.info.ISubModule
import java.util.ServiceLoader
import unnamed.SubscribeNavigator

class AssistantActionLauncher(
    private val activity: AILineAssistantWithMessageActivity,
    private val caseIndex: Int
) : Function0<Unit> {
    /**
     * Cases 1 to 3 do nothing when the activity reports no number. Index 4, or any other value,
     * opens phone binding.
     */
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // first() throws if no ISetting provider is registered, and the cast throws if the
                // provider is not a SettingNavigator.
                val service = ServiceLoader.load(ISetting::class.java).first()
                (service as SettingNavigator).openNotificationSettings(activity)
            }

            1 -> if (AILineAssistantWithMessageActivity.Companion.hasNumber(activity)) {
                // The picker passes the chosen number to MessageListCallback, where index 1 opens
                // call forwarding and index 2 opens voicemail settings.
                AILineAssistantWithMessageActivity.Companion.showNumberPicker(
                    activity,
                    MessageListCallback(activity, 1)
                )
            }

            2 -> if (AILineAssistantWithMessageActivity.Companion.hasNumber(activity)) {
                AILineAssistantWithMessageActivity.Companion.showNumberPicker(
                    activity,
                    MessageListCallback(activity, 2)
                )
            }

            3 -> if (AILineAssistantWithMessageActivity.Companion.hasNumber(activity)) {
                val service = ServiceLoader.load(ISubModule::class.java).first()
                (service as SubscribeNavigator).toManageSubscribePage(activity, "AssistantActivity")
            }

            else -> {
                val service = ServiceLoader.load(ISetting::class.java).first()
                (service as SettingNavigator).openBindPhone(activity, "AILineAssistantActivity")
            }
        }
    }
}
