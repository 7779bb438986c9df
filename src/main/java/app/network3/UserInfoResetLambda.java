/*
 * A suspend block that passes its captured UserInfo to UserManager.updateUser with false as the
 * second argument, completing in one step without suspending.
 */
package app.network3;

import ai.braw.common.model.UserInfo;


import kotlin.Unit;

import manager.UserManager;

public final class UserInfoResetLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UserInfo $userInfo;

    public UserInfoResetLambda(UserInfo userInfo, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$userInfo = userInfo;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // create copies the captured UserInfo into a new instance, so each launch updates with the
        // same object.
        return new UserInfoResetLambda(this.$userInfo, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the fresh copy's body at once and returns Unit whatever that body yields.
        UserInfoResetLambda lambda = (UserInfoResetLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the user is updated.
        kotlin.ResultKt.throwOnFailure(result);
        // Same call as in UserInfoSetLambda except for the false flag.
        UserManager.getInstance().updateUser(this.$userInfo, false);
        return Unit.INSTANCE;
    }
}
