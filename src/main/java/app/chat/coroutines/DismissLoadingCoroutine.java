/*
 * Dismisses the activity's loading dialog from a coroutine scope, finishing in one step without
 * suspending. When a dialog exists it is dismissed and Unit is returned. Without one, nothing
 * happens and null is returned.
 */
package app.chat.coroutines;

import ai.braw.aichat.ui.chat.ChatActivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.dialog.LoadingDialog;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DismissLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatActivity activity;

    public DismissLoadingCoroutine(ChatActivity chatActivity, Continuation continuation) {
        super(2, continuation);
        activity = chatActivity;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same activity.
        return new DismissLoadingCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Builds the instance and runs its body immediately, with Unit as the resume value.
        return ((DismissLoadingCoroutine)this.create((CoroutineScope)object, (Continuation)object2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before the dialog is looked up.
        ResultKt.throwOnFailure(object);
        LoadingDialog loading = this.activity.getLoading();
        if (loading != null) {
            loading.dismiss();
            return Unit.INSTANCE;
        } else {
            return null;
        }
    }
}
