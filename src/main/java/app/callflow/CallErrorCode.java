/*
 * Enumerates the reasons a call can fail or end, each with the integer code returned by getValue.
 * Codes run 0 to 31 in declaration order, then jump to 40 through 43. So for cancelCall, ordinal()
 * gives 32 while getValue gives 40, and code that stores or compares codes must use getValue.
 */
package app.callflow;

public enum CallErrorCode {
    callApplyFailed(0),
    handleCallApplyInfoError(1),
    createPstnCallRequestFailed(2),
    handlePstnCallReqeustInfoError(3),
    handlePstnCallReqeustInfoErrorAndNotRetry(4),
    answerCallInfoEmpty(5),
    declineCallInfoEmpty(6),
    declineCall(7),
    hangupCallInviteUserEmpty(8),
    hangupCall(9),
    hangupCallFromCallee(10),
    sendAnswerCallSignalFailed(11),
    handleRingSignalFailed(12),
    handleCallResultSignalFailed(13),
    callEndFromBusyVoiceFinsh(14),
    callEnd(15),
    callCannel(16),
    callEndFromCallInvite(17),
    receiveCallDecline(18),
    joinChannelFailedAgroaInfoUnvalid(19),
    joinChannelFailedAudioStatusUnvalid(20),
    joinChannelFailed(21),
    joinIncomingCallChannelFailedAgroaInfoUnvalid(22),
    joinIncomingChannelFailedAudioStatusUnvalid(23),
    joinIncomingChannelFailed(24),
    joinChannelButStartCallFailed(25),
    joinChannelButJoinFailed(26),
    joinChannelButTokenExpire(27),
    refreshAgoraTokenFailed(28),
    refreshAgoraTokenSuccessButInfoUnvalid(29),
    endCallFromAgoraChannelDissolve(30),
    connectionDidLost(31),
    cancelCall(40),
    declineCallAfterAnswerCall(41),
    callEndAgroa(42),
    httpFailed(43);

    /**
     * A fixed numeric code, independent of declaration order.
     */
    private final int value;

    CallErrorCode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
