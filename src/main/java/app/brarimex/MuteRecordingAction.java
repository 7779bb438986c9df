package app.brarimex;

import app.livekit.LiveRoom;

import app.util.LogTags;
import app.logging2.Logger2;
public final class MuteRecordingAction extends pm.i_2 implements wm.n {
    public final LiveKitRoomManager player;
    public final boolean muteRecording;

    public MuteRecordingAction(LiveKitRoomManager liveKitRoomManager, boolean muteRecording, nm.e_2 continuation) {
        super(2, continuation);
        this.player = liveKitRoomManager;
        this.muteRecording = muteRecording;
    }

    @Override
    public final nm.e_2 create(Object obj, nm.e_2 continuation) {
        return new MuteRecordingAction(this.player, this.muteRecording, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        MuteRecordingAction action = (MuteRecordingAction) create((lp.b0_2) scope, (nm.e_2) continuation);
        jm.e0_2 unit = jm.e0_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean muteRecording = this.muteRecording;
        om.a_2 coroutineSingletons = om.a_2.COROUTINE_SUSPENDED;
        gc.g0_2.w0(result);
        LiveKitRoomManager player = this.player;
        LiveRoom room = player.mainRoom;
        // Any exception from the gain calls is logged and swallowed, so the coroutine still ends
        // with Unit.
        try {
            char[] tags = LogTags.chars;
            Logger2.debug("muteRecordingSignal==>" + muteRecording);
            // Gain 0 silences and 1 restores. Mic and speaker get the same multiplier, so they are
            // always muted together.
            player.micGain.setGainMultiplier(muteRecording ? 0.0f : 1.0f);
            player.speakerGain.setGainMultiplier(muteRecording ? 0.0f : 1.0f);
        } catch (Exception e) {
            Object[] args = {e};
            char[] tags = LogTags.chars;
            Logger2.error(args);
        }
        return jm.e0_2.a;
    }
}
