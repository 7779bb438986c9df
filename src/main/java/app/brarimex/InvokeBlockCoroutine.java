package app.brarimex;

/**
 * 协程体：执行传入的 block
 */
public final class InvokeBlockCoroutine extends pm.i_2 implements wm.n {
    /**
     * Captured by create, so each run invokes the same block.
     */
    public final wm.a_2 block;

    public InvokeBlockCoroutine(wm.a_2 function0, nm.e_2 continuation) {
        super(2, continuation);
        this.block = function0;
    }

    @Override
    public final nm.e_2 create(Object obj, nm.e_2 continuation) {
        return new InvokeBlockCoroutine(this.block, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((InvokeBlockCoroutine) create((lp.b0_2) coroutineScope, (nm.e_2) continuation)).invokeSuspend(jm.e0_2.a);
    }

    /**
     * There is no suspension point, so the block runs once to completion and the result is Unit.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        om.a_2 coroutineSingletons = om.a_2.COROUTINE_SUSPENDED;
        gc.g0_2.w0(obj);
        this.block.invoke();
        return jm.e0_2.a;
    }
}
