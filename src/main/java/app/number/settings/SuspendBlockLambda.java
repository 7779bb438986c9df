/*
 * Runs a plain Function0 as a two-argument suspend lambda with a CoroutineScope receiver. invoke
 * makes a fresh copy bound to the given continuation and runs it; invokeSuspend rethrows a failed
 * resume value, then calls the block once with no suspension point, so each invocation finishes in
 * one step and yields Unit.
 */
package app.number.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendBlockLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 block;

    public SuspendBlockLambda(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.block = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendBlockLambda(block, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is cast but not stored; only the block is copied.
        SuspendBlockLambda suspendBlockLambda = (SuspendBlockLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        suspendBlockLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        block.invoke();
        return Unit.INSTANCE;
    }
}
