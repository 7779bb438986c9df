/*
 * Coroutine body that closes a PeerConnectionTransport: it marks the transport's isClosed flag
 * true and then disposes its peerConnection. create copies the transport reference into a new
 * instance, and invoke runs it to completion with Unit.
 */
package app.livekit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
public final class DisconnectTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PeerConnectionTransport room;

    public DisconnectTask(PeerConnectionTransport room, Continuation continuation) {
        super(2, continuation);
        this.room = room;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DisconnectTask(this.room, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DisconnectTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The flag is set before dispose, so isClosed already reads true while the peer connection
        // is being released.
        this.room.isClosed.set(true);
        this.room.peerConnection.dispose();
        return Unit.INSTANCE;
    }
}
