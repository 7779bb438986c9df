/*
 * A coroutine body over a ZalvoNiaActivityViewModel whose invokeSuspend completes at once with
 * Unit. create makes a fresh instance carrying the same view model for each continuation, and
 * invoke builds one, runs it once and returns Unit.
 */
package app.renrizo;

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel;

public final class ZalvoNiaViewModelSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ZalvoNiaActivityViewModel viewModel;

    public ZalvoNiaViewModelSuspendLambda(ZalvoNiaActivityViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ZalvoNiaViewModelSuspendLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ZalvoNiaViewModelSuspendLambda coroutine = (ZalvoNiaViewModelSuspendLambda) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body never suspends, so running it inline and returning Unit gives the same value
        // invokeSuspend returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return kotlin.Unit.INSTANCE;
    }
}
