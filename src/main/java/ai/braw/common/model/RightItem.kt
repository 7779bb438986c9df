/*
 * Describes one right entry and turns its integer status into a localized label. It also decides
 * which statuses make that label clickable.
 */
package ai.braw.common.model

import app.util.getStringRes
import com.aiphone.secondphonenumber.R

data class RightItem(
    val inviteCode: String = "",
    val status: Int = 0,
    val remainNum: Int = 0,
    val url: String = "",
    val type: Int = 0,
    val countdown: Long = 0L,
    val expireTime: Long = 0L,
    val logisticsNumber: String = "",
    val logisticsStatusUrl: String = ""
) {
    /**
     * Statuses 1, 2 and any unlisted code all show the claim label. The codes -1, -2 and -3 map to
     * the expired, contact and stale texts.
     */
    fun getStatusText(): String {
        return when (status) {
            1 -> getStringRes(R.string.claim_now)
            2 -> getStringRes(R.string.claim_now)
            3 -> getStringRes(R.string.status_verified)
            4 -> getStringRes(R.string.status_logistics)
            -1 -> getStringRes(R.string.status_expired)
            -2 -> getStringRes(R.string.status_contact_us)
            -3 -> getStringRes(R.string.status_stale)
            else -> getStringRes(R.string.claim_now)
        }
    }

    /**
     * Only 2, -2 and 4 are clickable, so status 1 shares the claim label but cannot be tapped.
     */
    fun isStatusTextCanClick(): Boolean {
        return status == 2 || status == -2 || status == 4
    }
}
