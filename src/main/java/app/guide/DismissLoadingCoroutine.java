package app.guide;

import app.dialog.LoadingDialog;
/**
 * Coroutine body that only dismisses the fragment's loading dialog. It never suspends.
 */
public final class DismissLoadingCoroutine extends pm.i_2 implements wm.n {

    public final GuideNumberFragment2 fragment;

    public DismissLoadingCoroutine(GuideNumberFragment2 guideNumberFragment2, nm.e_2 continuation) {
        super(2, continuation);
        this.fragment = guideNumberFragment2;
    }

    @Override
    public final nm.e_2 create(Object obj, nm.e_2 continuation) {
        return new DismissLoadingCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DismissLoadingCoroutine dismissLoadingCoroutine = (DismissLoadingCoroutine) create((lp.b0_2) obj, (nm.e_2) obj2);
        jm.e0_2 unit = jm.e0_2.a;
        // The body runs directly, and unit is returned whatever it yields.
        dismissLoadingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        om.a_2 coroutineSingletons = om.a_2.COROUTINE_SUSPENDED;
        gc.g0_2.w0(obj);
        // Throws if the loading dialog was never assigned.
        LoadingDialog loadingDialog = this.fragment.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            return jm.e0_2.a;
        }
        ol.h0_2.Y("loading");
        throw null;
    }
}
