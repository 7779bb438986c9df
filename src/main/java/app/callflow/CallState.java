package app.callflow;

import app.livekit.h0_2;

public abstract class CallState {
    /**
     * This starts as callEnd's value, 15.
     */
    public static int callEndCode = CallErrorCode.callEnd.getValue();
    /**
     * currentCallId starts empty and is replaced through setCurrentCallId.
     */
    public static String currentCallId = "";

    public static final void setCurrentCallId(String callId) {
        h0_2.k(callId, "<set-?>");
        currentCallId = callId;
    }
}
