package app.invite;

import ai.braw.aiphone.viewmodel.InputInvitationCodeViewModel;

import gc.g0_2;

import jm.e0_2;

import drarevio.b0_2;

import nm.e_2;

import om.a_2;

import pm.i_2;

import wm.n;

/**
 * Coroutine body that posts field a of the given message to the view model's toast text. It
 * completes without suspending.
 */
public final class ToastMessageCoroutine extends i_2 implements n {
    public final jm.n message;
    public final InputInvitationCodeViewModel viewModel;

    public ToastMessageCoroutine(InputInvitationCodeViewModel inputInvitationCodeViewModel, jm.n pair, e_2 continuation) {
        super(2, continuation);
        this.viewModel = inputInvitationCodeViewModel;
        this.message = pair;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        // The new instance reuses the same message object, so every run posts the same text.
        return new ToastMessageCoroutine(this.viewModel, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToastMessageCoroutine) create((b0_2) obj, (e_2) obj2)).invokeSuspend(e0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        g0_2.w0(obj);
        this.viewModel.getToastText().i(this.message.a);
        return e0_2.a;
    }
}
