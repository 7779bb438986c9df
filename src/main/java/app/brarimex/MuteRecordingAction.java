/*
 * Coroutine body that silences or restores both the microphone gain and the speaker gain of a
 * LiveKitRoomManager. create copies the manager and the flag into a fresh instance for a new
 * continuation. invoke builds that instance and runs its body at once with Unit.
 */
package app.brarimex;

import io.livekit.android.room.Room;

import app.util.LogTags;
import app.logging2.Logger2;
public final class MuteRecordingAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LiveKitRoomManager player;
    public final boolean muteRecording;

    public MuteRecordingAction(LiveKitRoomManager liveKitRoomManager, boolean muteRecording, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.player = liveKitRoomManager;
        this.muteRecording = muteRecording;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new MuteRecordingAction(this.player, this.muteRecording, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        MuteRecordingAction action = (MuteRecordingAction) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and invoke always returns Unit.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean muteRecording = this.muteRecording;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, before any gain is touched.
        kotlin.ResultKt.throwOnFailure(result);
        LiveKitRoomManager player = this.player;
        Room room = player.mainRoom;
        try {
            char[] tags = LogTags.chars;
            Logger2.debug("muteRecordingSignal==>" + muteRecording);
            // The multiplier is set outright, not scaled: true gives 0.0 and false gives 1.0, so
            // repeating a call leaves the same gain.
            player.micGain.setGainMultiplier(muteRecording ? 0.0f : 1.0f);
            player.speakerGain.setGainMultiplier(muteRecording ? 0.0f : 1.0f);
        } catch (Exception e) {
            Object[] args = {e};
            char[] tags = LogTags.chars;
            Logger2.error(args);
        }
        return kotlin.Unit.INSTANCE;
    }
}
