/*
 * Coroutine body that shows a toast on the invitation-code screen by posting the first element of
 * message to the view model's toastText. invoke builds a fresh copy holding the same view model
 * and pair, then runs it at once with Unit; the body never suspends.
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

public final class ToastMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final kotlin.Pair message;
    public final InputInvitationCodeViewModel viewModel;

    public ToastMessageCoroutine(InputInvitationCodeViewModel inputInvitationCodeViewModel, kotlin.Pair pair, Continuation continuation) {
        super(2, continuation);
        this.viewModel = inputInvitationCodeViewModel;
        this.message = pair;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToastMessageCoroutine(this.viewModel, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToastMessageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only the first element of the pair is used, and it must be a String or null, otherwise
        // the cast throws ClassCastException.
        this.viewModel.getToastText().postValue((String) this.message.getFirst());
        return Unit.INSTANCE;
    }
}
