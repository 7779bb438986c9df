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
 * Suspend block that dismisses the chat activity's loading dialog in one pass, without suspending.
 */
public final class DismissLoadingCoroutine extends SuspendBlock implements TwoArgFunction {
    public final ChatActivity activity;

    public DismissLoadingCoroutine(ChatActivity chatActivity, ContinuationHandle continuation) {
        super(2, continuation);
        activity = chatActivity;
    }

    @Override
    public final ContinuationHandle create(Object object, ContinuationHandle continuation) {
        return new DismissLoadingCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((DismissLoadingCoroutine)this.create((TaskScope)object, (ContinuationHandle)object2))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(object);
        LoadingDialog loading = this.activity.getLoading();
        // No loading dialog means nothing to dismiss. The result is then null rather than Unit, so
        // callers must not expect Unit.
        if (loading != null) {
            loading.dismiss();
            return UnitValue.INSTANCE;
        } else {
            return null;
        }
    }
}
