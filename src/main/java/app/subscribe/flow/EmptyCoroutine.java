package app.subscribe.flow;

/**
 * Coroutine body that does nothing and completes with the unit value. create always builds an
 * instance with arity 2.
 */
public final class EmptyCoroutine extends pm.i_2 implements wm.n {
    @Override
    public final nm.e_2 create(Object value, nm.e_2 continuation) {
        return new EmptyCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        EmptyCoroutine coroutine = (EmptyCoroutine) create((lp.b0_2) scope, (nm.e_2) continuation);
        jm.e0_2 unit = jm.e0_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        om.a_2 suspended = om.a_2.COROUTINE_SUSPENDED;
        gc.g0_2.w0(result);
        return jm.e0_2.a;
    }

    public EmptyCoroutine(int arity, nm.e_2 continuation) {
        super(arity, continuation);
    }
}
