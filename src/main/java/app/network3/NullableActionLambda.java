package app.network3;

import gc.g0_2;

import jm.e0_2;

/**
 * Runs the captured action if there is one; a null action is allowed.
 */
public final class NullableActionLambda extends pm.i_2 implements wm.n {
    public final wm.a_2 $action;

    public NullableActionLambda(wm.a_2 action, nm.e_2 completion) {
        super(2, completion);
        this.$action = action;
    }

    @Override
    public final nm.e_2 create(Object value, nm.e_2 completion) {
        return new NullableActionLambda(this.$action, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Returns invokeSuspend's result directly, so the caller gets null when there is no
        // action, unlike blocks that always return unit.
        return ((NullableActionLambda) create((lp.b0_2) scope, (nm.e_2) completion)).invokeSuspend(e0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e0_2 unit;
        om.a_2 coroutineSingletons = om.a_2.COROUTINE_SUSPENDED;
        g0_2.w0(obj);
        wm.a_2 function0 = this.$action;
        if (function0 != null) {
            function0.invoke();
            unit = e0_2.a;
        } else {
            unit = null;
        }
        return unit;
    }
}
