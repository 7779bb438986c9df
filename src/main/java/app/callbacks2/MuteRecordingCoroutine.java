/*
 * Coroutine body launched by LiveKitAudioController.muteRecording that mutes or unmutes captured
 * audio by setting the controller's gainProcessor multiplier. create copies the flag and
 * controller into a new instance, and invoke runs it straight through without suspending.
 */
package app.callbacks2;

import kotlin.ResultKt;

import app.util.LogTags;
import app.logging2.Logger2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class MuteRecordingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean mute;

    public final LiveKitAudioController controller;

    public MuteRecordingCoroutine(boolean z, LiveKitAudioController liveKitAudioController, Continuation continuation) {
        super(2, continuation);
        this.mute = z;
        this.controller = liveKitAudioController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MuteRecordingCoroutine(this.mute, this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MuteRecordingCoroutine)this.create(obj, ((Continuation)obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.mute;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Any exception from logging or the gain change is passed to logError and swallowed, so a
        // failed mute keeps the old gain and the coroutine still completes normally.
        try {
            char[] chars = LogTags.CHARS;
            Logger2.log("muteRecordingSignal==>" + z);
            // 0.0 silences every sample and 1.0 passes it unchanged; no level in between is used.
            this.controller.gainProcessor.setGainMultiplier(z ? 0.0f : 1.0f);
        }
        catch(Exception exception) {
            Object[] args = {exception};
            char[] chars = LogTags.CHARS;
            Logger2.logError(args);
        }
        return Unit.INSTANCE;
    }
}
