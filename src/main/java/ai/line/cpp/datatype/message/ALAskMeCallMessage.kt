/*
 * Adds a session id to the base message; msgType stays at its default 0.
 */
package ai.line.cpp.datatype.message

class ALAskMeCallMessage : ALMessage() {
    var sessionId: Long = 0
}
