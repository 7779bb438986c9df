/*
 * Coroutine body that asks a PeerConnection for its stats and delivers them to a fixed
 * RTCStatsCollectorCallback. create puts its first argument into the peerConnection field of a
 * fresh instance, so invoke must receive a PeerConnection; invokeSuspend then casts that field and
 * calls getStats without suspending. invoke returns Unit itself rather than the value of
 * invokeSuspend.
 */
package app.livekit;

import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.RTCStatsCollectorCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class StatsCollectorTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RTCStatsCollectorCallback statsCallback;
    /**
     * Set only by create; holds the connection whose stats are requested.
     */
    public Object peerConnection;

    public StatsCollectorTask(RTCStatsCollectorCallback statsCallback, Continuation continuation) {
        super(2, continuation);
        this.statsCallback = statsCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StatsCollectorTask task = new StatsCollectorTask(this.statsCallback, continuation);
        task.peerConnection = obj;
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StatsCollectorTask task = (StatsCollectorTask) create((PeerConnection) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((PeerConnection) this.peerConnection).getStats(this.statsCallback);
        return Unit.INSTANCE;
    }
}
