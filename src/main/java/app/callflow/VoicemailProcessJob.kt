/*
 * Turns a voicemail notice into a stored record, downloads the audio, and passes the file path,
 * duration and caller details to the chat service when the download callback runs.
 */
package app.callflow

import ai.braw.common.model.CallInfo
import ai.line.cpp.datatype.message.ALMessage
import ai.line.cpp.datatype.message.ALVoiceMailRecordNotifyMessage
import app.message.NativeReceiveVoicemailMessage

internal suspend fun processVoicemail(
	service: CallController,
	callInfo: CallInfo,
	callId: Long,
	message: ALMessage,
) {
	val callIdString = callId.toString()
	// The message time is multiplied by 1000 before it is stored, so a time of 5 becomes 5000.
	val voicemailTime = (message as ALVoiceMailRecordNotifyMessage).getmTime() * 1000
	val recordId = service.aiCallService.insertRecordWithTimestamp(
		callInfo, callIdString, voicemailTime
	)
	service.downloadVoicemail(recordId, callIdString) { filePath, durationSeconds ->
		val voicemailInfo = NativeReceiveVoicemailMessage(
			message.getmCallerNumber(),
			message.msgId ?: "",
			message.msgTime,
			callId,
			filePath ?: "",
			durationSeconds.toLong(),
			message.getmPrivateNumber()
		)
		service.aiChatService.onReceiveVoicemailMessage(voicemailInfo)
	}
}
