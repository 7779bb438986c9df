package app.launch;

import ai.braw.common.model.UserInfo;
import ai.line.cpp.tp.CppClientForJNI;

import app.callflow.NativeClientBridge;

import ai.braw.membership.CalsaToCompanion;

import gc.g0_2;

import jm.e0_2;

import drarevio.b0_2;

import nm.e_2;

import pm.i_2;

import app.util.LogTags;
import app.logging2.Logger2;
/**
 * Each run is bound to one UserInfo, and create copies that same info into every new run.
 */
public final class EdgeServerReconnectJob extends i_2 implements wm.n {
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
        om.a_2 coroutineSingletons = om.a_2.COROUTINE_SUSPENDED;
        g0_2.w0(result);
        // An edge server id of 0 is treated as empty, so only then is a reconnect considered; any
        // other id leaves the connection alone.
        if (this.$info.getEdgeServerId() == 0) {
            NativeClientBridge bridge = CalsaToCompanion.getBridge();
            CppClientForJNI client;
            // Reconnect unless the native client is already connected or connecting
            if (!bridge.connected || !(client = bridge.client).cppClientIsConnecting(client.getPtr())) {
                char[] chars = LogTags.CHARS;
                Logger2.log("edgeServerId is empty,reconnect edge");
                // The reconnect goes through a fresh getBridge() result rather than the local
                // bridge.
                CalsaToCompanion.getBridge().onNetworkChange();
            }
        }
        return e0_2.a;
    }
}
