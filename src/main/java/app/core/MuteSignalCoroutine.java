/*
 * Coroutine body that mutes or unmutes both audio sides of a LiveKit room session. It sets the
 * gain multiplier of the caller and callee gain processors to 0 or 1.
 */
package app.core;

import io.livekit.android.room.Room;
import app.util.LogTags;
import app.logging2.Logger2;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class MuteSignalCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveKitRoomController session;
    public final boolean mute;

    public MuteSignalCoroutine(LiveKitRoomController liveKitRoomController, boolean mute, Continuation continuation) {
        super(2, continuation);
        this.session = liveKitRoomController;
        this.mute = mute;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MuteSignalCoroutine(this.session, this.mute, continuation);
    }

    @Override // lambdas.Callback2
    public final Object invoke(Object receiver, Object continuation) {
        MuteSignalCoroutine coroutine = (MuteSignalCoroutine) create((CoroutineScope) receiver, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        boolean mute = this.mute;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any gain is changed.
        ResultKt.throwOnFailure(outcome);
        LiveKitRoomController liveKitRoomController = this.session;
        Room room = liveKitRoomController.getCallerRoom();
        try {
            char[] logChars = LogTags.chars;
            Logger2.infoArgs("muteRecordingSignal==>" + mute);
            // Caller gain is set before callee gain; if the first call throws, the second is
            // skipped and the two sides can differ until the next call.
            liveKitRoomController.getCallerGainProcessor().setGainMultiplier(mute ? 0.0f : 1.0f);
            liveKitRoomController.getCalleeGainProcessor().setGainMultiplier(mute ? 0.0f : 1.0f);
        } catch (Exception e) {
            Object[] errorArgs = {e};
            char[] logChars = LogTags.chars;
            Logger2.error(errorArgs);
        }
        return Unit.INSTANCE;
    }
}
