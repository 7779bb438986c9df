/*
 * Stores an outgoing record for a forwarded inbound call using its forward number, and keeps the
 * returned record id on callInfo.
 */
package app.callflow

import ai.braw.common.model.CallInfo
import ai.line.cpp.datatype.message.ALInboundCallForwardNotificationMessage
import ai.line.cpp.datatype.message.ALMessage

internal suspend fun recordForwardNumber(
	callInfo: CallInfo,
	service: CallController,
	message: ALMessage,
) {
	val number = (message as ALInboundCallForwardNotificationMessage).forwardNumber
	val recordId = service.aiCallService.insertOutgoingRecord(callInfo, number)
	callInfo.recordId = recordId
}
