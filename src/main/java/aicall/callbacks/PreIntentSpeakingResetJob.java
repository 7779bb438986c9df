/*
 * Coroutine body that returns a PreIntentTranslateBottomView to its not-speaking state in one
 * pass, without suspending. In order, it clears the speaking flag, zeroes the view model's unread
 * count, refreshes the indicator and sets the list speaking dialog value to 0. invoke runs a copy
 * made by create for the given continuation.
 */
package aicall.callbacks;

import kotlin.ResultKt;

import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.aicall.widget.PreIntentTranslateBottomView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class PreIntentSpeakingResetJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreIntentTranslateBottomView $view;

    public PreIntentSpeakingResetJob(PreIntentTranslateBottomView view, Continuation completion) {
        super(2, completion);
        this.$view = view;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PreIntentSpeakingResetJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation value) {
        return new PreIntentSpeakingResetJob(this.$view, value);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // The speaking flag and the unread count are both reset before refreshIndicator runs.
        this.$view.setUserInSpeaking(false);
        CallAiViewModel vm = this.$view.getViewModel();
        if (vm != null) {
            MutableLiveData<Integer> mutableLiveData = vm.getUnreadCount();
            if (mutableLiveData != null) {
                // setValue is the main-thread LiveData setter, so this job must run on the main
                // thread. A null view model or LiveData skips this reset, but the steps after it
                // still run.
                mutableLiveData.setValue(Integer.valueOf(0));
            }
        }
        this.$view.refreshIndicator();
        this.$view.setListShowSpeakingDialog(0);
        return Unit.INSTANCE;
    }
}
