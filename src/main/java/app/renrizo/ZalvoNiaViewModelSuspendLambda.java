package app.renrizo;

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel;

/**
 * A two-argument suspend block whose body does nothing, so running it never suspends.
 */
public final class ZalvoNiaViewModelSuspendLambda extends pm.i_2 implements wm.n {

    public final ZalvoNiaActivityViewModel viewModel;

    public ZalvoNiaViewModelSuspendLambda(ZalvoNiaActivityViewModel viewModel, nm.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final nm.e_2 create(Object obj, nm.e_2 continuation) {
        return new ZalvoNiaViewModelSuspendLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy with the given continuation, so no state is shared between
        // calls. The result is always unit.
        ZalvoNiaViewModelSuspendLambda coroutine = (ZalvoNiaViewModelSuspendLambda) create(obj, (nm.e_2) obj2);
        jm.e0_2 unit = jm.e0_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return jm.e0_2.a;
    }
}
