package app.chatsetting.broadcast

import ai.braw.common.model.AutoReplyParamsBean
import ai.braw.number.autoreply.AutoReplyEditActivity
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Opens the auto-reply editor (AutoReplyEditActivity) for one reply of [number]: [newAddType] true when the reply is
 * added from a template, false when a saved reply is edited; [bean] carries the reply ("AutoReply"). With a
 * [launcher] the editor's result comes back to the caller.
 */
object AutoReplyEditOpener {
    @JvmStatic
    fun start(
        activity: Activity,
        newAddType: Boolean,
        number: String,
        bean: AutoReplyParamsBean,
        launcher: ActivityResultLauncher<Intent>?
    ) {
        val intent = Intent(activity, AutoReplyEditActivity::class.java)
        intent.putExtra("NewAddType", newAddType)
        intent.putExtra("auto_reply_number", number)
        intent.putExtra("AutoReply", bean)
        if (launcher != null) {
            launcher.launch(intent)
        } else {
            activity.startActivity(intent)
        }
    }

    /** Opens the reply template list (AutoReplySelectActivity) for [number] (extra "auto_reply_target_number"). */
    @JvmStatic
    fun startSelect(activity: Activity, number: String) {
        val intent = Intent(activity, ai.braw.number.autoreply.AutoReplySelectActivity::class.java)
        intent.putExtra("auto_reply_target_number", number)
        activity.startActivity(intent)
    }
}
