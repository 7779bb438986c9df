/*
 * Coroutine body that posts the invitation-code success message to the view model's toastText.
 * invoke creates a new copy bound to the caller's continuation and runs it at once with Unit,
 * completing without suspending.
 */
package app.invite;

import ai.braw.aiphone.viewmodel.InputInvitationCodeViewModel;

import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ToastSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InputInvitationCodeViewModel viewModel;

    public ToastSuccessCoroutine(InputInvitationCodeViewModel inputInvitationCodeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = inputInvitationCodeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToastSuccessCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToastSuccessCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The text comes from the invitation_code_success string resource, not from caller input;
        // a failed result has already been rethrown one line earlier.
        this.viewModel.getToastText().postValue(ViewUtilsKt.getStringRes(R.string.invitation_code_success));
        return Unit.INSTANCE;
    }
}
