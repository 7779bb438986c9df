package app.callrecord

import ai.braw.aicall.ui.video.LivekitVideoShareActivity
import android.app.Dialog
import android.content.Intent
import android.view.View
import app.analytics.EventRouter

/**
 * One choice of the video call invitation popup of the call records tab (HomeTabActionListener 7):
 * index 0 shares through any app, 1 through WeChat, any other through WhatsApp. Without a
 * subscription the popup only closes (checkSubscription shows the offer). Otherwise the share screen
 * opens for that app (its SHARE_TYPE extra), the popup closes and the choice is tracked. (The Java
 * ShareOptionClickListener holds the same steps for a HomeFragment/ShareDialog pair that does not
 * exist.)
 */
class VideoShareOptionClickListener(
    private val fragment: AiCallRecordFragment,
    private val dialog: Dialog,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment.checkSubscription()) {
            dialog.dismiss()
            return
        }
        val (packageName, type) = when (index) {
            0 -> "" to "other"
            1 -> "com.tencent.mm" to "wechat"
            else -> "com.whatsapp" to "whatsapp"
        }
        val activity = fragment.requireActivity()
        activity.startActivity(Intent(activity, LivekitVideoShareActivity::class.java).putExtra("SHARE_TYPE", packageName))
        dialog.dismiss()
        EventRouter.instance.trackSimpleEvent("call_trans_list_item_click", mapOf("type" to type))
    }
}
