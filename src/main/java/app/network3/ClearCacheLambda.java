package app.network3;

import gc.g0_2;

import jm.e0_2;

import manager.UserManager;

/**
 * Suspend block that clears UserManager's state and finishes without suspending.
 */
public final class ClearCacheLambda extends pm.i_2 implements wm.n {
    @Override
    public final nm.e_2 create(Object value, nm.e_2 completion) {
        // value is ignored; every copy gets arity 2.
        return new ClearCacheLambda(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ClearCacheLambda lambda = (ClearCacheLambda) create((lp.b0_2) scope, (nm.e_2) completion);
        e0_2 unit = e0_2.a;
        // The result of invokeSuspend is dropped; invoke always returns the unit value.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        om.a_2 suspended = om.a_2.COROUTINE_SUSPENDED;
        g0_2.w0(result);
        UserManager.getInstance().clear();
        return e0_2.a;
    }

    public ClearCacheLambda(int arity, nm.e_2 completion) {
        super(arity, completion);
    }
}
