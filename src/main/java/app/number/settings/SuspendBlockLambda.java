package app.number.settings;

import gc.g0_2;
import jm.e0_2;
import drarevio.b0_2;
import nm.e_2;
import pm.i_2;
import wm.n;

/**
 * Runs the wrapped block as a two-argument suspend lambda that never suspends.
 */
public final class SuspendBlockLambda extends i_2 implements n {
    public final wm.a_2 block;

    public SuspendBlockLambda(wm.a_2 function0, e_2 continuation) {
        super(2, continuation);
        this.block = function0;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new SuspendBlockLambda(block, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a fresh copy bound to the given continuation.
        SuspendBlockLambda suspendBlockLambda = (SuspendBlockLambda) create((b0_2) obj, (e_2) obj2);
        e0_2 unit = e0_2.a;
        // Runs at once, and the unit value is returned whatever the block does.
        suspendBlockLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        om.a_2 coroutineSingletons = om.a_2.COROUTINE_SUSPENDED;
        g0_2.w0(obj);
        block.invoke();
        return e0_2.a;
    }
}
