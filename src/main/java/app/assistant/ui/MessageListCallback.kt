/*
 * Handles a result for the assistant screen, with the case index deciding what the argument is.
 * Index 0 receives the inbox entry list. It sets up a vertical RecyclerView with an adapter
 * holding five AssistantActionLauncher actions, then reports an analytics event keyed by the type
 * of the last entry. Any other index receives a phone number string from the number picker. It
 * opens call forwarding for index 1 and voicemail settings for any other index.
 */
package app.assistant.ui

import ai.braw.aichat.ui.assistant.AILineAssistantWithMessageActivity
import ai.braw.common.model.OfflineMsg
import ai.braw.libmessagelist.commons.models.ChatMessage
import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventRouter
import app.info.INumberModule
import app.util.GsonUtils
import app.logging2.Logger2
import app.util.findActivity
import notification.AssistantAdapter as ViewHolderAdapter
import androidx.core.view.ViewCompat
import java.util.ServiceLoader
import unnamed.NumberNavigator

class MessageListCallback(private val activity: AILineAssistantWithMessageActivity, private val caseIndex: Int): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(caseIndex) {
            0 -> {
                // This is an unchecked cast. A null or empty list leaves the RecyclerView
                // untouched and sends no event.
                val messages: List<AIAssistantModel>? = p1 as List<AIAssistantModel>?
                if (!messages.isNullOrEmpty()) {
                    val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

                    // Launcher indices 0 to 4 are passed in order: notification settings,
                    // forwarding picker, voicemail picker, subscription management, phone binding.
                    val adapter = ViewHolderAdapter(
                        messages,
                        AssistantActionLauncher(activity, 0),
                        AssistantActionLauncher(activity, 1),
                        AssistantActionLauncher(activity, 2),
                        AssistantActionLauncher(activity, 3),
                        AssistantActionLauncher(activity, 4)
                    )
                    activity.mBinding.recyclerView.let {
                        it.layoutManager = layoutManager
                        it.adapter = adapter
                    }

                    // Navigation bar insets are queried here; the result is not used
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // The !! throws if findActivity returns null.
                        val window = activity.findActivity()!!
                        val decorView = window.findViewById<View>(android.R.id.content)
                        val navigationBars: Int = WindowInsets.Type.navigationBars()
                        ViewCompat.getRootWindowInsets(decorView)?.getInsets(navigationBars)
                    } else {
                        val resourceId = activity.applicationContext.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                        if (resourceId > 0) {
                            activity.applicationContext.resources.getDimensionPixelSize(resourceId)
                        }
                    }

                    // Any failure while working out the type of the last entry is only logged, so
                    // the list that was just shown stays in place.
                    try {
                        // -1 is reported when the type cannot be found. This happens when the last
                        // entry is not a ChatMessage, has no extras, has no extra under its
                        // message id, or holds JSON that fails to parse.
                        var pushMsgType = -1
                        var pushMsg = messages.last()
                        // The entry of type 1 is the header that ConversationLoadCoroutine puts
                        // first, so a list holding only the header reports type 1.
                        if(pushMsg.type == 1) {
                            pushMsgType = 1
                        } else {
                            var msg = pushMsg.data as? ChatMessage
                            msg?.let {
                                if (!it.extras.isNullOrEmpty()) {
                                    // Extras are keyed by the message id as a string. For example,
                                    // msgId 42 looks up key "42", and that value is parsed as an
                                    // OfflineMsg.
                                    it.extras?.get(it.msgId.toString())?.let { it ->
                                        var offlineMsg = try {
                                            GsonUtils.fromJson(OfflineMsg::class.java, it)
                                        } catch (ex: Exception) {
                                            null
                                        }

                                        if (offlineMsg != null) {
                                            // A parsed OfflineMsg with a null pushMsgType still
                                            // reports -1.
                                            pushMsgType = offlineMsg.pushMsgType ?: -1
                                        }
                                    }
                                }
                            }
                        }
                        EventRouter.instance.trackSimpleEvent("inbox_assistant_click", mapOf("type" to pushMsgType))
                    } catch (ex: Exception) {
                        Logger2.error("AILineAssistantWithMessageActivity", "report event error:$ex")
                    }
                }
            }
            else -> {
                (p1 as String).apply {
                    // The cast above throws if anything other than a String reaches this branch.
                    // The number is passed to the navigator as this.
                    when (caseIndex) {
                        1 -> {
                            // This is the same lookup as in AssistantActionLauncher. A missing
                            // INumberModule provider, or one that is not a NumberNavigator,
                            // throws.
                            val service = ServiceLoader.load(INumberModule::class.java).first()
                            (service as NumberNavigator).openCallForwarding(activity, this)
                        }
                        else -> {
                            val service = ServiceLoader.load(INumberModule::class.java).first()
                            (service as NumberNavigator).openVoicemailSettings(activity, this)
                        }
                    }
                }
            }
        }
    }
}
