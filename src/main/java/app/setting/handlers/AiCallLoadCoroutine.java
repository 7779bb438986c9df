package app.setting.handlers;

import app.info.IAiCall;
import aicall.calls.AiCallManager;

import java.util.ServiceLoader;

/**
 * Coroutine body that resets the try-call count through the AiCallService found by ServiceLoader.
 */
public final class AiCallLoadCoroutine extends pm.i_2 implements wm.n {

    public AiCallLoadCoroutine(int arity, nm.e_2 continuation)  {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AiCallLoadCoroutine) create((lp.b0_2) p1, (nm.e_2) p2)).invokeSuspend(jm.e0_2.a);
    }

    @Override
    public final nm.e_2 create(Object value, nm.e_2 continuation) {
        // Each new instance takes arity 2; the passed value is not used.
        return new AiCallLoadCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        om.a_2 suspended = om.a_2.COROUTINE_SUSPENDED;
        gc.g0_2.w0(result);
        Object aiCallService = km.u_2.r0(ServiceLoader.load(IAiCall.class));
        ((AiCallManager) (IAiCall) aiCallService).initTryCallCount();
        return jm.e0_2.a;
    }

}
