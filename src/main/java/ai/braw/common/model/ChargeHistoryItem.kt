/*
 * Models one charge record and turns it into display text. eventTime is formatted as a date
 * string, and the numeric type picks the title and description shown for the record. Call types
 * use a formatted phone number as the title, while other types use string resources.
 */
package ai.braw.common.model

import android.annotation.SuppressLint

import app.util.PhoneNumberUtils2
import app.util.getStringRes

import com.aiphone.secondphonenumber.R

import java.text.SimpleDateFormat
import java.util.Date

data class ChargeHistoryItem(
    val id: Long,
    val chargeAmount: Double,
    val eventTime: Long,
    val type: Int,
    val apTransId: String,
    val tNum: String?,
    val fNum: String?,
    val inviteShareTo: Int? = null  //1 wechat 2 whatsapp
) {
    @SuppressLint("SimpleDateFormat")
    fun getTimeStr(): String {
        // Date(Long) reads eventTime as epoch milliseconds. It is formatted in the default time
        // zone, and H has no leading zero, so you get text like "03/07 9:05".
        return SimpleDateFormat("MM/dd H:mm").format(Date(eventTime))
    }

    fun getTitle(): String {
        return when (type) {
            // A null number becomes an empty string before it is formatted, so the title is never
            // null.
            1, 2, 6 -> "${PhoneNumberUtils2.formatInternationalCached(tNum ?: "")}"
            3, 4, 5, 7 -> "${PhoneNumberUtils2.formatInternationalCached(fNum ?: "")}"
            // For type 10 the title depends on inviteShareTo; null or unknown values use the
            // "other" string.
            10 ->
                when (inviteShareTo) {
                    1 -> R.string.user_bill_type_video_title_wechat.getStringRes()
                    2 -> R.string.user_bill_type_video_title_whatsapp.getStringRes()
                    else -> R.string.user_bill_type_video_title_other.getStringRes()
                }
            70 -> R.string.local_speech_translate_title.getStringRes()
            8 -> R.string.user_bill_type_expired_title.getStringRes()
            else -> R.string.user_bill_type_other.getStringRes()
        }
    }

    fun getTypeStr(): String {
        return when (type) {
            1 -> R.string.user_bill_type_ai_out_call.getStringRes()
            2 -> R.string.user_bill_type_normal_out_call.getStringRes()
            3 -> R.string.user_bill_type_ai_comein_call.getStringRes()
            4 -> R.string.user_bill_type_normal_comein_call.getStringRes()
            5 -> R.string.user_bill_type_voicemail.getStringRes()
            6 -> R.string.user_bill_type_send_sms.getStringRes()
            7 -> R.string.user_bill_type_receive_sms.getStringRes()
            10 -> R.string.user_bill_type_video_desc.getStringRes()
            // Type 70 has a title but no description text.
            70 -> ""
            8 -> R.string.user_bill_type_expired_desc.getStringRes()
            else -> R.string.user_bill_type_other.getStringRes()
        }
    }
}
