/*
 * Message delivery states: outbox values run 1 to 4 and inbox values 6 to 8.
 */
package ai.braw.libmessagelist.commons.models


enum class MessageStatus(val value: Int) {
    //发件箱
    CREATED(1),
    SEND_GOING(2),
    SEND_SUCCEED(3),
    SEND_FAILED(4),
    //收件箱
    RECEIVE_GOING(6),
    RECEIVE_SUCCEED(7),
    RECEIVE_FAILED(8),
}
