package aicall.callbacks;

import ai.braw.common.model.UserInfo;

import ai.braw.membership.CalsaToCompanion;

import gc.g0_2;

import jm.e0_2;

import nm.e_2;

import om.a_2;

import pm.i_2;

import wm.n;

/**
 * Coroutine body with no suspension point. create builds a fresh job for the same user.
 */
public final class EdgeServerCheckJob extends i_2 implements n {
    public final UserInfo $userInfo;

    public EdgeServerCheckJob(UserInfo userInfo, e_2 completion) {
        super(2, completion);
        this.$userInfo = userInfo;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EdgeServerCheckJob) create(scope, (e_2) continuation)).invokeSuspend(e0_2.a);
    }

    @Override
    public final e_2 create(Object obj, e_2 value) {
        return new EdgeServerCheckJob(this.$userInfo, value);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        g0_2.w0(value);
        // A request is made only when the edge server id is 0. Any other id is left as it is.
        if (this.$userInfo.getEdgeServerId() == 0) {
            CalsaToCompanion.getInstance().requestEdgeServer();
        }
        return e0_2.a;
    }
}
