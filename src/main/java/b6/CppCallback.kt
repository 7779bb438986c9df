/*
 * Declares the native client's event hooks as one abstract class with no abstract members, so a
 * listener must be a subclass, often an anonymous object, that overrides only the events it
 * handles.
 */
package b6

import ai.line.cpp.datatype.ALLoginResponse
import ai.line.cpp.datatype.ALRestCallBase
import ai.line.cpp.datatype.message.ALMessage

/**
 * Events of the native client that ai.line.cpp.tp.CppClientForJNI hands to each registered
 * callback. Every event does nothing unless a subclass overrides it.
 */
abstract class CppCallback {
    open fun onMessageDeliverAckConfirm(messageId: Long, result: Boolean) {}

    open fun onClientConnected(
        clientId: Long, userId: Long,
        sessionId: Long, requestId: Int,
        userAgent: String, userAgentByte: Int
    ) {}

    open fun onClientDisconnected(requestId: Int) {}

    open fun onLoginResponse(response: ALLoginResponse) {}

    open fun onDevicePresenceChanged(userId: Long, devicePlatform: String, presenceStatus: Int, extra: Int) {}

    open fun onUserPresenceChanged(userId: Long, presenceStatus: Int, reason: String) {}

    open fun onMessageIn(message: ALMessage) {}

    open fun onRestCallResponse(callType: Int, response: ALRestCallBase) {}

    /**
     * serverAddress and payload are the only nullable parameters among these hooks, so an override
     * must handle null for both.
     */
    open fun onPingRespond(callID: Int, result: Int, serverAddress: String?, sHandleID: Int, payload: String?) {}

    open fun onUDPPingConfirm(pingId: Int, result: Int, seq: Long, timestamp: Long) {}

    open fun onReportVoiceEngineErrorInfo(error: Int, msg: String) {}
}
