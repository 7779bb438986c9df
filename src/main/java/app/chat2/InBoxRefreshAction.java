/*
 * Coroutine body that reloads the inbox numbers with loadAllNumbers(false) on the view model it
 * was built with; it never suspends.
 */
package app.chat2;

import ai.braw.aichat.ui.InBoxViewModel;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InBoxRefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final InBoxViewModel viewModel;

    public InBoxRefreshAction(InBoxViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InBoxRefreshAction(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance with the same view model, ignoring the scope
        // argument, and runs its body at once with Unit.
        InBoxRefreshAction action = (InBoxRefreshAction) create((CoroutineScope) obj,
                (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown here before any reload.
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.loadAllNumbers(false);
        return Unit.INSTANCE;
    }
}
