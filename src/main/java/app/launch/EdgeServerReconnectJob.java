/*
 * Coroutine body that calls the native bridge's onNetworkChange when the user info has an edge
 * server id of zero, after checking the bridge's connection flags. create copies the job with the
 * same user info. invoke runs the copy at once, and invokeSuspend finishes without suspending.
 */
package app.launch;

import ai.braw.common.model.UserInfo;
import ai.line.cpp.tp.CppClientForJNI;

import app.callflow.NativeClientBridge;


import gc.g0_2;

import kotlin.Unit;

import drarevio.b0_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util.LogTags;
import app.logging2.Logger2;
public final class EdgeServerReconnectJob extends i_2 implements kotlin.jvm.functions.Function2 {
    /**
     * The user info read for its edge server id. It is carried into every copy made by create.
     */
    public final UserInfo $info;

    public EdgeServerReconnectJob(UserInfo userInfo, e_2 continuation) {
        super(2, continuation);
        this.$info = userInfo;
    }

    @Override
    public final e_2 create(Object value, e_2 continuation) {
        return new EdgeServerReconnectJob(this.$info, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        EdgeServerReconnectJob edgeServerReconnectJob = (EdgeServerReconnectJob) create((b0_2) scope, (e_2) continuation);
        e0_2 unit = e0_2.a;
        edgeServerReconnectJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        g0_2.w0(result);
        // Any non-zero id skips the bridge entirely and just returns.
        if (this.$info.getEdgeServerId() == 0) {
            NativeClientBridge bridge = NativeClientBridge.getInstance();
            CppClientForJNI client;
            // Reconnect unless the native client is already connected or connecting
            if (!bridge.connected || !(client = bridge.client).cppClientIsConnecting(client.getPtr())) {
                char[] chars = LogTags.CHARS;
                Logger2.log("edgeServerId is empty,reconnect edge");
                NativeClientBridge.getInstance().onNetworkChange();
            }
        }
        return e0_2.a;
    }
}
