/*
 * Coroutine body that mutes or unmutes the outgoing recording by setting the room manager's
 * gain-processor multiplier. invoke copies the body onto the given continuation and runs it
 * directly, without suspending.
 */
package app.callbacks2;

import app.logging2.Logger2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MuteRecordingSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean isMuted;

    public final LiveKitRoomManager owner;

    public MuteRecordingSuspend(boolean muted, LiveKitRoomManager owner, Continuation continuation) {
        super(2, continuation);
        this.isMuted = muted;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object o, Continuation<?> continuation) {
        return new MuteRecordingSuspend(isMuted, owner, continuation);
    }

    /** @noinspection unchecked*/
    @Override
    public final Object invoke(Object scope, Object e) {
        final MuteRecordingSuspend suspend = (MuteRecordingSuspend) this.create((CoroutineScope) scope, (Continuation) e);
        final Unit unit = Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final boolean muted = this.isMuted;
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, outside the try, so the catch below does not absorb
        // it.
        ResultKt.throwOnFailure(result);

        try {
           Logger2.d("muteRecordingSignal==>" + muted);
            // Muted gives 0 and unmuted gives 1; any exception while setting the multiplier is
            // logged, and the coroutine still completes with Unit.
            this.owner.gainProcessor.setGainMultiplier(muted ? 0F : 1F);
        } catch (Exception ex) {
            Logger2.e(ex);
        }

        return Unit.INSTANCE;
    }
}
