package aicall.callbacks;

import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.aicall.widget.PreIntentTranslateBottomView;

import androidx.lifecycle.h0_2;

import gc.g0_2;

import jm.e0_2;

import nm.e_2;

import om.a_2;

import pm.i_2;

import wm.n;

/**
 * Coroutine body that clears the speaking state of the view. It has no suspension point, so one
 * pass runs it to the end.
 */
public final class PreIntentSpeakingResetJob extends i_2 implements n {
    public final PreIntentTranslateBottomView $view;

    public PreIntentSpeakingResetJob(PreIntentTranslateBottomView view, e_2 completion) {
        super(2, completion);
        this.$view = view;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PreIntentSpeakingResetJob) create(scope, (e_2) continuation)).invokeSuspend(e0_2.a);
    }

    @Override
    public final e_2 create(Object obj, e_2 value) {
        return new PreIntentSpeakingResetJob(this.$view, value);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        g0_2.w0(value);
        this.$view.setUserInSpeaking(false);
        CallAiViewModel vm = this.$view.viewModel;
        // A missing view model or unread count only skips the count reset. The indicator and the
        // dialog still refresh.
        if (vm != null) {
            h0_2 mutableLiveData = vm.unreadCount;
            if (mutableLiveData != null) {
                mutableLiveData.l(Integer.valueOf(0));
            }
        }
        this.$view.refreshIndicator();
        this.$view.setListShowSpeakingDialog(0);
        return e0_2.a;
    }
}
