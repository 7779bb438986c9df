/*
 * Launchable coroutine body that resets the view model's trans flag once and completes with Unit
 * without suspending. The reset therefore runs on whatever dispatcher the launching scope uses.
 */
package app.brarimex;

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel;

/**
 * 协程体：调用 viewModel.setTransFlag(false)
 */
public final class ViewModelFlagCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NewZalvoNiaViewModel viewModel;

    public ViewModelFlagCoroutine(NewZalvoNiaViewModel newZalvoNiaViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = newZalvoNiaViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each launch gets a new instance bound to the given continuation that shares the same
        // view model.
        return new ViewModelFlagCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ViewModelFlagCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in on resume is rethrown here, so the flag is not reset after an error.
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.setTransFlag(false);
        return kotlin.Unit.INSTANCE;
    }
}
