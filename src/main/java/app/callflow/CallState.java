package app.callflow;

import kotlin.jvm.internal.Intrinsics;
public abstract class CallState {
    /**
     * This starts as callEnd's value, 15.
     */
    public static int callEndCode = CallErrorCode.callEnd.getValue();
    /**
     * currentCallId starts empty and is replaced through setCurrentCallId.
     */
    public static String currentCallId = "";
    /**
     * Text of the call's current line; the calling screen clears it when it opens.
     */
    public static String currentText = "";

    public static final void setCallEndCode(int code) {
        callEndCode = code;
    }

    public static final void setCurrentCallId(String callId) {
        Intrinsics.checkNotNullParameter(callId, "<set-?>");
        currentCallId = callId;
    }
}
