/*
 * Wraps one call session id, passed at construction and reassignable.
 */
package ai.line.cpp.datatype.message

class ALVoiceMailPickupCallMessage(var callSessionId: Long) : ALMessage()
