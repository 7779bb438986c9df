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
 * Coroutine body that sets the invitation-code loading flag to false. It completes in one step and
 * never suspends.
 */
public final class SetLoadingOffCoroutine extends i_2 implements n {
    public final InputInvitationCodeViewModel viewModel;

    public SetLoadingOffCoroutine(InputInvitationCodeViewModel inputInvitationCodeViewModel, e_2 continuation) {
        super(2, continuation);
        this.viewModel = inputInvitationCodeViewModel;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new SetLoadingOffCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call builds a fresh instance from create, so no state carries over between runs.
        return ((SetLoadingOffCoroutine) create((b0_2) obj, (e_2) obj2)).invokeSuspend(e0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        g0_2.w0(obj);
        this.viewModel.getShowLoading().i(Boolean.FALSE);
        return e0_2.a;
    }
}
