/*
 * Coroutine body that shows a toast with the net_error_network string against the application
 * instance. CrashHandler launches it on the main dispatcher, which keeps the toast on the UI
 * thread. create makes a new instance for every run, so runs share no state.
 */
package app.util;

import ai.braw.common.base.app.BaseApplication;

import com.aiphone.secondphonenumber.R;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class NetworkErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        return new NetworkErrorToast(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast here; the body itself never uses it.
        return ((NetworkErrorToast) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that failure is rethrown before any toast
        // is shown.
        ResultKt.throwOnFailure(obj);
        ViewUtilsKt.showToast(BaseApplication.Companion.getInstance(), ViewUtilsKt.getStringRes(R.string.net_error_network), 0, false);
        return Unit.INSTANCE;
    }

    public NetworkErrorToast(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
