/*
 * Handles taps in the chatbot message list. Tapping an image message clears input focus, fills the
 * shared PreviewManager config with the tapped ImageView and one ImageBean, then opens
 * CustomLargerAct. Taps on other message types are only logged. Tapping system-message text sends
 * that text as a user message through the view model.
 */
package app.chatbot.tasks

import ai.braw.aichat.helper.imagepreview.activity.CustomLargerAct
import ai.braw.aichat.helper.imagepreview.bean.ImageBean
import ai.braw.aichat.helper.imagepreview.bean.LargerBean
import ai.braw.aichat.helper.imagepreview.imageloader.GlideImageLoader
import ai.braw.aichat.ui.chatbot.ChatBotActivity
import ai.braw.libmessagelist.commons.models.ChatMessage
import ai.braw.libmessagelist.commons.models.MessageContent
import ai.braw.libmessagelist.commons.models.MessageType
import ai.braw.libmessagelist.messages.MsgListAdapter
import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.logging2.Logger2 as Logger
import preview.PreviewManager

class MessageClickHandler(private val activity: ChatBotActivity) :
    MsgListAdapter.OnChatBotSystemMsgClickListener,
    MsgListAdapter.OnMsgClickListener<ChatMessage> {

    override fun onMessageClick(message: ChatMessage, view: View) {
        with(activity) {
            Logger.log("ChatBotActivity", "messageReceivedFlow collect message ${message.msgType}")

            // ===== Bildnachricht? ===============================================
            if (message.msgType == MessageType.RECEIVE_IMAGE ||
                message.msgType == MessageType.SEND_IMAGE
            ) {
                Logger.log("ChatBotActivity", "image message is $message")

                // -- Eingabefokus entfernen -----------------------------------
                mBinding.chatView.getChatInputView()
                    ?.inputView
                    ?.takeIf { et -> et.hasFocus() }
                    ?.clearFocus()

                // -- Galerie anzeigen -----------------------------------------
                val preview = PreviewManager.getInstance()
                // The config is filled in place on the PreviewManager singleton; if config is
                // null, every assignment is skipped but the activity still opens.
                val loader = GlideImageLoader(this@with)
                val config = preview.config
                config?.imageLoad = loader
                config?.duration = 300L
                val imageView = view as ImageView
                // images and data each hold one entry, so the tapped view and its bean line up at
                // index 0.
                config?.images = mutableListOf(imageView)

                val bean: LargerBean = ImageBean()
                // Sent images use the local file path for both the full image and the thumbnail
                // when that path is non-empty; otherwise, as for received images, the origin and
                // thumbnail URLs are used.
                if (message.msgType == MessageType.SEND_IMAGE) {
                    val local = (message.msgContent as MessageContent.Image).imageFilePath
                    if (local.isNotEmpty()) {          // lokale Datei
                        bean.fullUrl = local
                        bean.thumbnailsUrl = local
                    } else {                           // ausgehendes Bild
                        bean.fullUrl = (message.msgContent as MessageContent.Image).originImgUrl
                        bean.thumbnailsUrl = (message.msgContent as MessageContent.Image).thumbnailUrl
                    }
                } else {                               // eingehendes Bild
                    bean.fullUrl = (message.msgContent as MessageContent.Image).originImgUrl
                    bean.thumbnailsUrl = (message.msgContent as MessageContent.Image).thumbnailUrl
                }
                config?.data = mutableListOf(bean)

                // The Intent carries no extras; the image details travel only through the config
                // set above, so the config is filled before this call.
                startActivity(Intent(this@with, CustomLargerAct::class.java))
            }
        }
    }

    /**
     * Second overload: a tapped system-message string goes straight to sendTextMessage.
     */
    override fun onMessageClick(message: String) {
        with(activity) {
            mViewModel.sendTextMessage(message)
        }
    }
}
