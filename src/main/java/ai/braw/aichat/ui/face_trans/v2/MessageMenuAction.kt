/*
 * Runs one item of a message's popup menu: copying the message's translation via copyText, or
 * opening the message in a full-screen dialog, and then logging which item was used.
 */
package ai.braw.aichat.ui.face_trans.v2

import ai.braw.aichat.db.TableFaceTranslationMessage
import app.analytics.EventRouter
import app.util.copyText
import com.aiphone.secondphonenumber.R
import zalvonia.ZalvoNiaFullScreenDialog

/**
 * The long-press menu of a face-to-face message: copy, or show it full screen. Un-merged from
 * aicall.calls.SwitchLambda (kind 13).
 */
class MessageMenuAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // The argument must be a number (the menu item id); null or another type fails the cast.
        onIndex((p1 as Number).toInt())
        return Unit
    }

    fun onIndex(index: Int) {
        // Ids other than these two do nothing; first must be a NewZalvoNiaActivity and second a
        // TableFaceTranslationMessage, or the casts throw.
        if (index == R.id.menu_copy_message) {
            val activity = first as NewZalvoNiaActivity
            val messageTrans = (second as TableFaceTranslationMessage).messageTrans
            // A null translation is copied as empty text rather than failing.
            copyText(activity, messageTrans ?: "")
            EventRouter.instance.trackSimpleEvent("local_trans_content_list_item_click", hashMapOf("item" to "copy"))
        } else if (index == R.id.menu_full_screen) {
            val activity = first as NewZalvoNiaActivity
            val mViewModel = activity.mViewModel
            val message = second as TableFaceTranslationMessage
            ZalvoNiaFullScreenDialog(activity, mViewModel, message).show()
            EventRouter.instance.trackSimpleEvent("local_trans_content_list_item_click", hashMapOf("item" to "fullscreen"))
        }
    }
}
