/*
 * Lists the integer codes for call signalling events, running without gaps from 0 to 26, each
 * value used once.
 */
package ai.line.cpp.datatype.message

object CallSignalType {
    const val GROUP_CHAT_INVITE = 0
    const val CALL_INVITE = 1
    const val JOIN_GROUPCALL_REQUEST = 2
    const val JOIN_CALL_AUTOMATICALLY_INVITE = 3
    const val ANSWER_CALL = 4
    const val DECLINE_CALL = 5
    const val CANCEL_CALL = 6
    const val END_CALL = 7
    const val REMOVED_FROM_CALL = 8
    const val MUTE_CALL = 9
    const val UNMUTE_CALL = 10
    /**
     * Privilege and active-speaker requests each have a request code followed by success and
     * failure codes at the next two values, as with 11, 12 and 13.
     */
    const val CALL_PRIVILEDGE_REQUEST = 11
    const val REQUEST_CALL_PRIVILEDGE_SUCCESSFULLY = 12
    const val REQUEST_CALL_PRIVILEDGE_FAILED = 13
    const val REQUEST_TO_BE_ACTIVE_SPEAKER = 14
    const val REQUEST_TO_BE_ACTIVE_SPEAKER_SUCCESSFULLY = 15
    const val REQUEST_TO_BE_ACTIVE_SPEAKER_FAILED = 16
    const val DECLINE_JOINNING_GROUP_CHAT = 17
    const val GROUPCHATID_CREATED = 18
    const val DEVICE_JOIN_THE_CALL_ALLOWED = 19
    const val LEAVE_CALL = 20
    const val START_JOINNING_CALL = 21
    const val DEVICE_JOIN_THE_CALL_NOT_ALLOWED = 22
    const val DECLINE_CALL_AFTER_ASWERING_CALL = 23
    const val INVITE_JOIN_VOICE_CALL_WITHOUTPUSH = 24

    /**
     * Role changes between listener and speaker take the two codes after the last event code, 25
     * and 26.
     */
    const val PROMOTE_LISTENER_TO_SPEAKER = 25
    const val DEMOTE_SPEAKER_TO_LISTENER = 26
}
