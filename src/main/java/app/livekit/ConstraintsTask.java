/*
 * Coroutine body that builds WebRTC offer constraints for the room's transport and passes them to
 * that transport's offerCallback. create copies the room reference into a fresh instance, and
 * invoke runs it to completion with Unit, since invokeSuspend never suspends. Nothing is built
 * when the transport in r or its offerCallback is null.
 */
package app.livekit;

import java.util.List;

import callbacks.ConstraintsCallback;
import kotlin.Unit;
import livekit.org.webrtc.MediaConstraints;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
public final class ConstraintsTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final io.livekit.android.room.a_2 room;

    public ConstraintsTask(io.livekit.android.room.a_2 room, Continuation continuation) {
        super(2, continuation);
        this.room = room;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConstraintsTask(this.room, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConstraintsTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one.
        ResultKt.throwOnFailure(obj);
        PeerConnectionTransport transport = this.room.r;
        if (transport != null) {
            ConstraintsCallback constraintsCallback = transport.offerCallback;
            if (constraintsCallback != null) {
                MediaConstraints mediaConstraints = new MediaConstraints();
                List list = mediaConstraints.mandatory;
                // Receiving audio and video is switched off in every offer built here.
                list.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "false"));
                list.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "false"));
                // IceRestart is added only when g() returns RECONNECTING or RESUMING; g() is
                // called again for the second comparison.
                if (this.room.g() == RoomState.RECONNECTING || this.room.g() == RoomState.RESUMING) {
                    list.add(new MediaConstraints.KeyValuePair("IceRestart", "true"));
                }
                constraintsCallback.invoke(mediaConstraints);
            }
        }
        return Unit.INSTANCE;
    }
}
