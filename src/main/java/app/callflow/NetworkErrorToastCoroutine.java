/*
 * A coroutine body that shows the network error toast once and finishes. invoke builds a fresh
 * instance through create and runs invokeSuspend directly, which never suspends. That call
 * rethrows a failed resume result, shows the network_err_hint string as a toast on the application
 * context, and returns Unit.
 */
package app.callflow;

import kotlin.ResultKt;

import ai.braw.common.base.app.BaseApplication;

import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NetworkErrorToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * arity is passed on unchanged, and create always uses 2.
     */
    public NetworkErrorToastCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NetworkErrorToastCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // create ignores the scope argument, so nothing from the launching scope is kept.
        NetworkErrorToastCoroutine coroutine = (NetworkErrorToastCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ViewUtilsKt.showToast(BaseApplication.Companion.getInstance(), ViewUtilsKt.getStringRes(R.string.network_err_hint), 0, false);
        return Unit.INSTANCE;
    }
}
