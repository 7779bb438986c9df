package app.guide;

/**
 * Runs the given action once and completes without suspending, so the action runs on the
 * dispatcher it was launched with.
 */
public final class InvokeActionCoroutine extends pm.i_2 implements wm.n {
    public final wm.a_2 $action;

    public InvokeActionCoroutine(wm.a_2 a_2, nm.e_2 continuation) {
        super(2, continuation);
        this.$action = a_2;
    }

    @Override
    public final nm.e_2 create(Object obj, nm.e_2 continuation) {
        return new InvokeActionCoroutine(this.$action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeActionCoroutine invokeActionCoroutine = (InvokeActionCoroutine) create((lp.b0_2) obj, (nm.e_2) obj2);
        jm.e0_2 unit = jm.e0_2.a;
        invokeActionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        om.a_2 coroutineSingletons = om.a_2.COROUTINE_SUSPENDED;
        gc.g0_2.w0(obj);
        this.$action.invoke();
        return jm.e0_2.a;
    }
}
