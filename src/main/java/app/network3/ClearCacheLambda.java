/*
 * A suspend block that clears the data of the UserManager singleton in one step, with no
 * suspension point.
 */
package app.network3;


import kotlin.Unit;

import manager.UserManager;

public final class ClearCacheLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ClearCacheLambda(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance for the given continuation and runs its body at once; whatever
        // invokeSuspend returns is dropped and Unit is returned instead.
        ClearCacheLambda lambda = (ClearCacheLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, so clear never runs for it.
        kotlin.ResultKt.throwOnFailure(result);
        UserManager.getInstance().clear();
        return Unit.INSTANCE;
    }

    public ClearCacheLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
