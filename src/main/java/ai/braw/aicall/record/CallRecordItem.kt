/*
 * Holds one call-log entry for display: the number and area code, a local name and remote name,
 * time, type codes, optional contact info and notes, and the ids of records merged into it. The
 * helper methods work out an avatar path and a label for the other party from whichever of these
 * fields are set.
 */
package ai.braw.aicall.record

import ai.braw.aicall.db.AICallNote
import ai.braw.common.model.ContactCommonInfo
import androidx.annotation.Keep
import app.callbacks2.KeypadResources
import app.util.PhoneNumberUtils2

@Keep
data class CallRecordItem constructor(
    var name: String,
    val remoteName: String?,
    val number: String,
    var areaCode: String,
    var time: Long,
    val id: Long,
    var type: Int,
    var callType: Int = 3,
    var callForwardNumber: String? = null,
    var contactInfo: ContactCommonInfo? = null,
    var notes: ArrayList<AICallNote>? = null,
    var mergeCallRecordList: List<Long> = listOf(id),
    var transcribedRecord: Boolean = false
) {
    fun getAvatarPath(): String {
        // Returns an empty string when there is no contact info or the contact has no local avatar
        // path.
        return contactInfo?.avatarLocalPath ?: ""
    }

    fun getRemoteShowName(): String {
        return when (type) {
            5 -> {
                KeypadResources.customerNamePrefixFor(remoteName ?: "")
            }

            else -> {
                // Falls back in order from remoteName to the contact nick to a built label, so a
                // plain number still shows as "+" plus areaCode, a space, then the number passed
                // through removeAreaCode.
                remoteName ?: contactInfo?.nick ?: ("+${areaCode} ${PhoneNumberUtils2.removeAreaCode(number, areaCode)}")
            }

        }
    }

    /**
     * 在 ui 上显示的名字
     */
    fun getShowName(): String {
        return name
    }

    fun hasNotes(): Boolean {
        val hasNote = false

        return hasNote
    }

    /**
     * 是否是 联系 人
     */
    fun isInContact(): Boolean {
        return contactInfo != null
    }

}
