package app.brarimex;

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel;

/**
 * 协程体：调用 viewModel.setTransFlag(false)
 */
public final class ViewModelFlagCoroutine extends pm.i_2 implements wm.n {
    /**
     * Captured by create, so every run of the block uses the same view model.
     */
    public final NewZalvoNiaViewModel viewModel;

    /**
     * Arity 2 matches the (scope, continuation) call made through invoke.
     */
    public ViewModelFlagCoroutine(NewZalvoNiaViewModel newZalvoNiaViewModel, nm.e_2 continuation) {
        super(2, continuation);
        this.viewModel = newZalvoNiaViewModel;
    }

    @Override
    public final nm.e_2 create(Object obj, nm.e_2 continuation) {
        return new ViewModelFlagCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ViewModelFlagCoroutine) create((lp.b0_2) coroutineScope, (nm.e_2) continuation)).invokeSuspend(jm.e0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        om.a_2 coroutineSingletons = om.a_2.COROUTINE_SUSPENDED;
        gc.g0_2.w0(obj);
        this.viewModel.setTransFlag(false);
        return jm.e0_2.a;
    }
}
