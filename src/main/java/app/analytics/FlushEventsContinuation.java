package app.analytics;

import gc.g0_2;

import jm.e0_2;

import nm.e_2;

import om.a_2;

import pm.i_2;

import wm.n;

public final class FlushEventsContinuation extends i_2 implements n {
    public FlushEventsContinuation(int arity, e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final e_2 create(Object value, e_2 continuation) {
        // Ignores value and always builds a fresh instance with arity 2, so each invocation starts
        // from its first step.
        return new FlushEventsContinuation(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((FlushEventsContinuation) this.create(value, (e_2) continuation)).invokeSuspend(e0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        g0_2.w0(result);
        // Rebuilds EventRouter.trackers; this never suspends and returns e0_2.a directly.
        EventRouter.initTrackers();
        return e0_2.a;
    }
}
