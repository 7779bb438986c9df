/*
 * Pairs a translate switch value with a session id.
 */
package ai.line.cpp.datatype.message

class ALUpdateRateMessage : ALMessage() {
    var turnOnTranslate: Int = 0
    var sessionId: Long = 0
}
