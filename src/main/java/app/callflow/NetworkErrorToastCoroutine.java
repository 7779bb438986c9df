package app.callflow;

import kotlin.ResultKt;

import ai.braw.common.base.app.BaseApplication;

import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import kotlin.Unit;
import drarevio.b0_2;

/**
 * Shows the network error toast. The receiver is never used, and create always builds the next
 * instance with arity 2, whatever arity this one was given.
 */
public final class NetworkErrorToastCoroutine extends pm.i_2 implements wm.n {

    public NetworkErrorToastCoroutine(int arity, nm.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final nm.e_2 create(Object obj, nm.e_2 continuation) {
        return new NetworkErrorToastCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        NetworkErrorToastCoroutine coroutine = (NetworkErrorToastCoroutine) create((b0_2) obj, (nm.e_2) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        om.a_2 coroutineSingletons = om.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The toast is raised on the application instance, so no screen needs to be alive for it.
        ViewUtilsKt.showToast$default(BaseApplication.Companion.getInstance(), ViewUtilsKt.getStringRes(R.string.network_err_hint), 0, false, 6);
        return Unit.INSTANCE;
    }
}
