package app.chat.coroutines;

import ai.braw.aichat.ui.chat.ChatActivity;

import app.continuation.ContinuationHandle;
import app.coroutines.TaskScope;
import app.functions.TwoArgFunction;
import app.lambdas.SuspendBlock;
import app.lang.UnitValue;
import app.dialog.LoadingDialog;
import app.result.ResultChecks;
import app.suspension.CoroutineState;

/**
 * Suspend block that hides the chat activity's loading dialog in a single pass. It behaves like
 * DismissLoadingCoroutine.
 */
public final class HideLoadingCoroutine extends SuspendBlock implements TwoArgFunction {
    public final ChatActivity activity;

    public HideLoadingCoroutine(ChatActivity chatActivity, ContinuationHandle continuation) {
        super(2, continuation);
        activity = chatActivity;
    }

    @Override
    public final ContinuationHandle create(Object object, ContinuationHandle continuation) {
        return new HideLoadingCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((HideLoadingCoroutine)this.create((TaskScope)object, (ContinuationHandle)object2))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(object);
        LoadingDialog loading = this.activity.getLoading();

        // It returns Unit only when a dialog was dismissed. When getLoading gives null, the result
        // is null.
        if (loading != null) {
            loading.dismiss();
            UnitValue unit = UnitValue.INSTANCE;
            return unit;
        } else {
            return null;
        }
    }
}
