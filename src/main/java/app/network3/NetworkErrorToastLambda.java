package app.network3;

import ai.braw.common.base.app.BaseApplication;

import com.aiphone.secondphonenumber.R;

import gc.g0_2;

import jm.e0_2;

import app.util.ViewUtilsKt;

/**
 * Shows the net_error_network string as a toast on the application context; no argument or result
 * is used.
 */
public final class NetworkErrorToastLambda extends pm.i_2 implements wm.n {
    public NetworkErrorToastLambda(int arity, nm.e_2 completion) {
        super(arity, completion);
    }

    @Override
    public final nm.e_2 create(Object value, nm.e_2 completion) {
        // Always arity 2, whatever the constructor was given.
        return new NetworkErrorToastLambda(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        NetworkErrorToastLambda lambda = (NetworkErrorToastLambda) create((lp.b0_2) scope, (nm.e_2) completion);
        e0_2 unit = e0_2.a;
        // invokeSuspend's result is dropped; invoke always returns unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        om.a_2 coroutineSingletons = om.a_2.COROUTINE_SUSPENDED;
        g0_2.w0(obj);
        ViewUtilsKt.showToast(BaseApplication.Companion.getInstance(), ViewUtilsKt.getStringRes(R.string.net_error_network), 0, false, 6);
        return e0_2.a;
    }
}
