package app.callrecord;

import kotlin.ResultKt;

import ai.braw.aicall.record.CallRecordItem;

/**
 * Runs callback with item as a coroutine body. The body has no suspension point, so it finishes in
 * one step.
 */
public final class CallRecordActionCoroutine extends pm.i_2 implements wm.n {
    public final wm.k_2 callback;
    public final CallRecordItem item;

    public CallRecordActionCoroutine(wm.k_2 callback, CallRecordItem item, nm.e_2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final nm.e_2 create(Object obj, nm.e_2 continuation) {
        return new CallRecordActionCoroutine(this.callback, this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy through create. The body's result is ignored, and
        // jm.e0_2.a is always returned.
        CallRecordActionCoroutine create = (CallRecordActionCoroutine) create((lp.b0_2) obj, (nm.e_2) obj2);
        jm.e0_2 unit = jm.e0_2.a;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(this.item);
        return jm.e0_2.a;
    }
}
