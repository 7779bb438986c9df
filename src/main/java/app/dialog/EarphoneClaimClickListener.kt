package app.dialog

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.isHeadphonesRightType
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.EventRouter
import app.info.IAiChat
import unnamed.load

/**
 * The main screen's earphone dialog button: claim headphones (kind 0 of the shrinker-merged
 * app.dialog.ActionClickListener, whose other kinds are other screens' clicks; MainActivity builds
 * this one).
 */
class EarphoneClaimClickListener(
    val target: EarphoneGuideBinding,
    val argument: PaddedDialog
) : View.OnClickListener {

    // Claim headphones: open the headphones right URL, or the AI chat page if there is none
    override fun onClick(v: View) {
        val binding = target
        val dialog = argument

        EventRouter.instance.trackSimpleEvent(
            "earbuds_claim_show",
            mapOf("source" to "inbox"))

        val rightsInfo = BaseApplication.instance.user.rightsListInfo
        // Stays empty when there is no rights info, no headphones right, or the right has
        // a null url.
        var url = ""
        if (rightsInfo != null) {
            val headphonesRight = rightsInfo.rightsList.firstOrNull { it.isHeadphonesRightType() }
            if (headphonesRight != null) {
                url = headphonesRight.url ?: ""
            }
        }

        // A non-empty URL opens through a VIEW intent; otherwise the AI chat right detail
        // page is shown.
        if (url.length > 0) {
            try {
                binding.context.startActivity(
                    Intent("android.intent.action.VIEW", Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                // If no app can handle the URL, the failure is only logged and the dialog
                // still closes below.
                e.printStackTrace()
            }
        } else {
            val aiChatService = load(IAiChat::class.java)
            aiChatService.openLanveTor(binding.context)
        }
        // Dismissed on every path, including after a failed launch.
        dialog.dismiss()
    }
}
