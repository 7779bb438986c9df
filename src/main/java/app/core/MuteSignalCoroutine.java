package app.core;

import app.livekit.LiveRoom;
import app.util.LogTags;
import app.logging2.Logger2;
import coroutine.Resumable;

import coroutinebase.SuspendBlock;

import coroutinestate.SuspendMarker;

import lambdas.Callback2;

import lang.UnitValue;

import results.ResultChecks;

import scopes.TaskScope;

/**
 * Mutes the recorded signal on both the caller and callee gain processors. A multiplier of 0
 * silences the audio and 1 restores it.
 */
public final class MuteSignalCoroutine extends SuspendBlock implements Callback2 {
    public final LiveKitRoomController session;
    public final boolean mute;

    public MuteSignalCoroutine(LiveKitRoomController liveKitRoomController, boolean mute, Resumable continuation) {
        super(2, continuation);
        this.session = liveKitRoomController;
        this.mute = mute;
    }

    @Override
    public final Resumable create(Object value, Resumable continuation) {
        return new MuteSignalCoroutine(this.session, this.mute, continuation);
    }

    @Override // lambdas.Callback2
    public final Object invoke(Object receiver, Object continuation) {
        // Each call builds a new instance bound to the given continuation, runs it once and
        // returns Unit.
        MuteSignalCoroutine coroutine = (MuteSignalCoroutine) create((TaskScope) receiver, (Resumable) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        boolean mute = this.mute;
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed resumed value is rethrown here, before any gain changes.
        ResultChecks.throwIfFailure(outcome);
        LiveKitRoomController liveKitRoomController = this.session;
        LiveRoom room = liveKitRoomController.callerRoom;
        try {
            char[] logChars = LogTags.chars;
            Logger2.infoArgs("muteRecordingSignal==>" + mute);
            liveKitRoomController.callerGainProcessor.setGainMultiplier(mute ? 0.0f : 1.0f);
            liveKitRoomController.calleeGainProcessor.setGainMultiplier(mute ? 0.0f : 1.0f);
        } catch (Exception e) {
            Object[] errorArgs = {e};
            char[] logChars = LogTags.chars;
            Logger2.error(errorArgs);
        }
        return UnitValue.INSTANCE;
    }
}
