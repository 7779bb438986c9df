/*
 * Message kinds with their stored integer codes; codes skip 6, 12 to 17 and 26 to 29, and the
 * blocked-SMS type uses 12547. Every send code is even, but not every receive code is odd, so
 * parity cannot tell direction.
 */
package ai.braw.libmessagelist.commons.models


enum class MessageType(val value: Int) {
    EVENT(1),
    SEND_TEXT(2),
    RECEIVE_TEXT(3),
    SEND_IMAGE(4),
    RECEIVE_IMAGE(5),

    RECEIVE_VOICEMAIL(7),
    SEND_CALL_RECORD(8),
    RECEIVE_CALL_RECORD(9),
    RECEIVE_CHAT_BOT_LIST(10),
    RECEIVE_CHAT_BOT_TXT(11),
    RECEIVE_CHAT_BLOCKED_TEXT_SMS(12547),
    SEND_AUTO_REPLAY(18),
    RECEIVE_AUTO_REPLAY(19),
    SEND_AUDIO(20),
    RECEIVE_AUDIO(21),
    SEND_VIDEO(22),
    RECEIVE_VIDEO(23),
    SEND_LOCATION(24),
    RECEIVE_LOCATION(25),
    SEND_CUSTOM(30),
    RECEIVE_CUSTOM(31)
}
