package app.invite;

import ai.braw.aiphone.viewmodel.InputInvitationCodeViewModel;

import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import gc.g0_2;

import jm.e0_2;

import drarevio.b0_2;

import nm.e_2;

import om.a_2;

import pm.i_2;

import wm.n;

/**
 * Coroutine body that posts the invitation-success string resource to the view model's toast text.
 * It completes without suspending.
 */
public final class ToastSuccessCoroutine extends i_2 implements n {
    public final InputInvitationCodeViewModel viewModel;

    public ToastSuccessCoroutine(InputInvitationCodeViewModel inputInvitationCodeViewModel, e_2 continuation) {
        super(2, continuation);
        this.viewModel = inputInvitationCodeViewModel;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        // Only the view model is carried into the new instance; the scope argument is not kept.
        return new ToastSuccessCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToastSuccessCoroutine) create((b0_2) obj, (e_2) obj2)).invokeSuspend(e0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        g0_2.w0(obj);
        this.viewModel.getToastText().i(ViewUtilsKt.getStringRes(R.string.invitation_code_success));
        return e0_2.a;
    }
}
