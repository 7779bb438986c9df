/*
 * Coroutine body that turns the invitation-code loading indicator off by posting false to the view
 * model's showLoading. invoke builds a fresh copy bound to the given continuation and runs it at
 * once with Unit; the body never suspends, so it finishes within that single call.
 */
package app.invite;

import ai.braw.aiphone.viewmodel.InputInvitationCodeViewModel;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SetLoadingOffCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InputInvitationCodeViewModel viewModel;

    public SetLoadingOffCoroutine(InputInvitationCodeViewModel inputInvitationCodeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = inputInvitationCodeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetLoadingOffCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetLoadingOffCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before anything is posted.
        ResultKt.throwOnFailure(obj);
        this.viewModel.getShowLoading().postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
