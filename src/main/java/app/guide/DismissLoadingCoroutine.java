/*
 * Coroutine body that dismisses the fragment's loading dialog in a single step with no suspension
 * point. invoke builds a fresh instance through create, runs invokeSuspend at once with Unit as
 * the resume value, and returns Unit whatever invokeSuspend yields.
 */
package app.guide;

import app.dialog.LoadingDialog;
public final class DismissLoadingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final GuideEvaluationFragment fragment;

    public DismissLoadingCoroutine(GuideEvaluationFragment guideNumberFragment2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = guideNumberFragment2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DismissLoadingCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DismissLoadingCoroutine dismissLoadingCoroutine = (DismissLoadingCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        dismissLoadingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failed Result, it is rethrown here; otherwise the value is not
        // used.
        kotlin.ResultKt.throwOnFailure(obj);
        LoadingDialog loadingDialog = this.fragment.getLoading();
        // A null from getLoading is reported as an uninitialised lateinit property through
        // UninitializedPropertyAccessException. This coroutine never creates the dialog itself.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loading");
        throw null;
    }
}
