/*
 * Runs a single call of callback with item as a two-argument coroutine body. create copies
 * callback and item onto a fresh instance bound to the given continuation. invoke then runs that
 * copy at once with Unit as its resume value, so the callback has finished before invoke returns.
 */
package app.callrecord;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import ai.braw.aicall.record.CallRecordItem;

public final class CallRecordActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final CallRecordItem item;

    public CallRecordActionCoroutine(Function1 callback, CallRecordItem item, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallRecordActionCoroutine(this.callback, this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy through create. The body's result is ignored, and
        // Unit.INSTANCE is always returned.
        CallRecordActionCoroutine create = (CallRecordActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows when the resume value is a failed Result; invoke passes Unit, so
        // this check never throws on that path.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
    }
}
