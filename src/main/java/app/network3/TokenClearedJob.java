/*
 * A coroutine body that calls TokenExpiredCheck once and then completes with Unit. invoke builds a
 * fresh instance through create and runs it, and invokeSuspend is a two-state machine: label 0
 * starts the check, and label 1 finishes after the check resumes.
 */
package app.network3;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launched by TokenInterceptor after a token refresh gave no token and the stored token was
 * cleared: logs in again through TokenExpiredCheck.
 */
public final class TokenClearedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the check starts and 1 once it has been called; any other value is rejected.
     */
    private int label;

    public TokenClearedJob(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Always arity 2, whatever the constructor was given.
        return new TokenClearedJob(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TokenClearedJob) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // Set before the call so that a resume after suspension lands in the label 1 branch.
            label = 1;
            Object res = TokenExpiredCheckKt.TokenExpiredCheck(this);
            if (res == suspended) {
                return suspended;
            }
        } else if (label == 1) {
            // Rethrows a failure the check resumed with; otherwise the job completes.
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return kotlin.Unit.INSTANCE;
    }
}
