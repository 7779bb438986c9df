package app.livekit;

import core.Unit;
import continuation.Continuation;
import intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import drarevio.CoroutineScope;
import functions.Function2;
import results.ResultKt;

/**
 * Marks the transport closed, then disposes its peer connection.
 */
public final class DisconnectTask extends SuspendLambda implements Function2 {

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
        // The closed flag is set first, so the transport already reports closed while the peer
        // connection is disposed.
        this.room.isClosed.set(true);
        this.room.peerConnection.dispose();
        return Unit.INSTANCE;
    }
}
