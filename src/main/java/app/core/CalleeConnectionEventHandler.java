/*
 * Passes each Agora RTC connection state change on to the base handler, then writes one info log
 * line from a fixed prefix and the reason code; the state itself is not logged.
 */
package app.core;

import app.util.LogTags;
import app.logging2.Logger2;
import io.agora.rtc2.IRtcEngineEventHandler;

import unnamed.CommonUtilsKt;

public final class CalleeConnectionEventHandler extends IRtcEngineEventHandler {
    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onConnectionStateChanged(int state, int reason) {
        super.onConnectionStateChanged(state, reason);
        char[] logChars = LogTags.chars;
        Logger2.info(CommonUtilsKt.concatInt("aqara AIRtcEventHandler==> ", reason));
    }
}
