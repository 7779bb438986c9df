/*
 * Coroutine body that asks CalsaToCompanion for an edge server when the captured user info reports
 * edge server id 0, and does nothing otherwise. It never suspends. invoke creates a copy for the
 * given continuation through create and runs it immediately.
 */
package aicall.callbacks;

import kotlin.ResultKt;

import ai.braw.common.model.UserInfo;

import ai.braw.membership.CalsaToCompanion;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class EdgeServerCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserInfo $userInfo;

    public EdgeServerCheckJob(UserInfo userInfo, Continuation completion) {
        super(2, completion);
        this.$userInfo = userInfo;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EdgeServerCheckJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation value) {
        return new EdgeServerCheckJob(this.$userInfo, value);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // Only id 0 triggers the request, and any other value, negative ones included, is left
        // alone. The captured user info must be non-null or this line throws.
        if (this.$userInfo.getEdgeServerId() == 0) {
            // This goes through the shared instance, so repeated launches while the id is still 0
            // issue repeated requests.
            CalsaToCompanion.getInstance().requestEdgeServer();
        }
        return Unit.INSTANCE;
    }
}
