package aicall.callbacks;

import pm.i_2;

import nm.e_2;

import om.a_2;

import gc.g0_2;

import jm.e0_2;

import wm.k_2;

import wm.n;

/**
 * Passes the captured rate to $reqRate once, boxed as a Double, with no suspension point.
 */
public final class DoubleValueCallbackJob extends i_2 implements n {
    public final double $rate;
    public final k_2 $reqRate;

    public DoubleValueCallbackJob(k_2 function1, double d, e_2 completion) {
        super(2, completion);
        this.$reqRate = function1;
        this.$rate = d;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DoubleValueCallbackJob) create(scope, (e_2) continuation)).invokeSuspend(e0_2.a);
    }

    @Override
    public final e_2 create(Object obj, e_2 value) {
        // The new job keeps the same callback and rate. The scope argument is ignored.
        return new DoubleValueCallbackJob(this.$reqRate, this.$rate, value);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        g0_2.w0(value);
        this.$reqRate.invoke(Double.valueOf(this.$rate));
        return e0_2.a;
    }
}
