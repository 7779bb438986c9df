/*
 * Performs one action on a RightItem when a dialog view is tapped, chosen by type: 0 and 3 copy
 * the invite code, 1 copies the logistics number, 2 opens logisticsStatusUrl, and any other value
 * logs the earbuds claim click and opens the item url.
 */
package lanvetor

import ai.braw.aichat.ui.right_detail.LanveTorActivity
import ai.braw.common.model.RightItem

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import app.util.copyText


class RightItemActionListener(private val activity: LanveTorActivity, private val rightItem: RightItem, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                copyText(activity, rightItem.inviteCode)
            }
            1 -> {
                copyText(activity, rightItem.logisticsNumber)
            }
            2 -> {
                // 跳转其他应用
                try {
                    // If no installed app handles the parsed URL, the ActivityNotFoundException is
                    // printed and the tap does nothing.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(rightItem.logisticsStatusUrl))
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            3 -> {
                copyText(activity, rightItem.inviteCode)
            }
            else -> {
                // The event is logged before the launch, so it is recorded even when no app opens
                // the url.
                trackRightsEvent("earbuds_claim_click", "claim")
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(rightItem.url))
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }

        }
    }

}
