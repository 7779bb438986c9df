/*
 * Coroutine body that deletes every stored call belonging to the current user through the
 * repository's call DAO. invoke uses create to build a fresh copy bound to the same repository and
 * runs it at once; invokeSuspend does the work and returns Unit.
 */
package aicall.calls;

import ai.braw.common.base.app.BaseApplication;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class DeleteUserCallsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AiCallManager repository;

    public DeleteUserCallsJob(AiCallManager callRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = callRepository;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new DeleteUserCallsJob(this.repository, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((DeleteUserCallsJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if this coroutine was resumed with one, so the delete is skipped in
        // that case.
        ResultKt.throwOnFailure(obj);

        // Delete calls for the current user
        this.repository.getCallDaoPoint().getCallDao().deleteByUserId(BaseApplication.Companion.getInstance().getUserId_2());

        return Unit.INSTANCE;
    }
}
