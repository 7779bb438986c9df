/*
 * A suspend block that shows a toast with the net_error_network string on the application
 * instance, finishing in one step without suspending.
 */
package app.network3;

import ai.braw.common.base.app.BaseApplication;

import com.aiphone.secondphonenumber.R;


import kotlin.Unit;

import app.util.ViewUtilsKt;

public final class NetworkErrorToastLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public NetworkErrorToastLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new NetworkErrorToastLambda(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a fresh copy for the given continuation and runs it at once; Unit is returned
        // whatever invokeSuspend yields.
        NetworkErrorToastLambda lambda = (NetworkErrorToastLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any toast is shown.
        kotlin.ResultKt.throwOnFailure(obj);
        // The 0 and false arguments are passed straight to showToast; the text is looked up from
        // the string resource each time the block runs.
        ViewUtilsKt.showToast(BaseApplication.Companion.getInstance(), ViewUtilsKt.getStringRes(R.string.net_error_network), 0, false);
        return Unit.INSTANCE;
    }
}
