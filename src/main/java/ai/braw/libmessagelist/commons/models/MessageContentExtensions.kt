/*
 * Builds short localized text for messages: a voicemail label with an mm:ss duration, and a
 * one-line preview for each content kind. Call records are worded from the message direction and
 * whether the call connected. Any other content kind yields an empty string. previewOf gives
 * callers the same preview as a plain static method that takes the message as an argument.
 */
package ai.braw.libmessagelist.commons.models

import ai.braw.common.base.app.BaseApplication
import com.aiphone.secondphonenumber.R
import app.util.formatRelativeDate

object MessageContentExtensions {

    /**
     * Integer division splits seconds, so 125 gives 02:05; 6000 or more gives three minute digits,
     * such as 100:00.
     */
    @JvmStatic
    fun MessageContent.Voicemail.formatDuration(): String =
        BaseApplication.instance.getString(R.string.voice_mail) + " " + "%02d:%02d".format(duration / 60, duration % 60)

    @JvmStatic
    fun ChatMessage.preview(): String =
        when (msgContent) {
            is MessageContent.Text -> (msgContent as MessageContent.Text).text

            is MessageContent.Image -> BaseApplication.instance.getString(R.string.image2)

            is MessageContent.Voicemail -> BaseApplication.instance.getString(R.string.voicemail2)

            is MessageContent.CallRecord -> {
                val callRecord = msgContent as MessageContent.CallRecord
                // status 1 means the call was connected
                val isConnected = callRecord.status == 1
                // Only SEND_CALL_RECORD takes the outgoing wording; every other type, including
                // RECEIVE_CALL_RECORD, is worded as incoming.
                when (msgType) {
                    MessageType.SEND_CALL_RECORD -> {
                         if (isConnected)
                            BaseApplication.instance.getString(
                                R.string.outgoing_call2,
                                formatRelativeDate(callRecord.time, true)
                            )
                        else
                            BaseApplication.instance.getString(R.string.call_canceled)
                    }

                    else -> {
                         // A call that did not connect and was not sent reads as missed.
                         if (isConnected)
                            BaseApplication.instance.getString(
                                R.string.incoming_call2,
                                formatRelativeDate(callRecord.time, true)
                            )
                         else
                            BaseApplication.instance.getString(R.string.missed_call)
                   }
                }
            }

            else -> ""
        }

    /** preview() called with the message as an argument (RecordAdapter's search rows). */
    @JvmStatic
    @JvmName("previewOf")
    fun preview(message: ChatMessage): String = message.preview()
}
