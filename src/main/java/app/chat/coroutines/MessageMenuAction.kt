/*
 * Handles one chosen menu id for a single chat message: forward, copy, delete or enter selection
 * mode. Ids that are not listed do nothing. Instances are invoked as an (Int) -> Unit callback
 * with the menu item id. Forwarding stores the message content in activity.callsites and opens the
 * sender chooser, whose result comes back through the activity's result launcher.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatActivity
import ai.braw.aichat.ui.chat.model.ContentType
import ai.braw.aichat.ui.chat.model.MessageContentInfo
import ai.braw.libmessagelist.commons.models.ChatMessage
import ai.braw.libmessagelist.commons.models.MessageContent
import ai.braw.libmessagelist.commons.models.MessageContentExtensions
import com.aiphone.secondphonenumber.R
import extensions.copyToClipboard
import unnamed.ContactManager

/**
 * Message menu action callback
 */
internal class MessageMenuAction(
    private val activity: ChatActivity,
    private val message: ChatMessage
) : Function1<Int, Unit> {

    override fun invoke(menuId: Int) {
        when (menuId) {
            R.id.menu_forward_message -> {
                // Forward message
                when (val content = message.msgContent) {
                    is MessageContent.Text -> {
                        activity.callsites = listOf(MessageContentInfo(ContentType.TEXT, content.text))
                    }

                    is MessageContent.Image -> {
                        activity.callsites = listOf(MessageContentInfo(ContentType.IMAGE, content.imageFilePath))
                    }

                    else -> {}
                }
                // The sender chooser opens only when callsites has entries. Text and image content
                // always set one.
                if (activity.callsites.isNotEmpty()) {
                    val fromPhoneNumber = activity.mViewModel.fromPhoneNumber
                    (activity.contactManager as ContactManager).startChooseSender(
                        activity,
                        fromPhoneNumber,
                        activity.activityResultLauncher
                    )
                }
            }

            R.id.menu_copy_message -> {
                // Copies the preview text produced through MessageContentExtensions, not the raw
                // message content.
                activity.copyToClipboard(with(MessageContentExtensions) { message.preview() })
            }

            R.id.menu_delete_message -> {
                // Deletion runs only after the user confirms, and it also removes the message's
                // associated files.
                activity.showDeleteConfirmDialog {
                    activity.deleteMessages(listOf(message), cleanAssociatedFiles = true)
                }
            }

            R.id.menu_select_message -> {
                // Selection mode is keyed by the message id as a string, and the action bar is
                // then updated for the selection.
                activity.adapter.enableSelectionMode(message.msgId.toString()) {}
                activity.updateActionBarVisibility()
            }
        }
    }
}
