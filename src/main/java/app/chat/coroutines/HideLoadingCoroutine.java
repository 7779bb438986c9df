/*
 * Closes the activity's loading dialog from a coroutine scope without suspending. It returns Unit
 * after dismissing an existing dialog, and null when there is none.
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

public final class HideLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatActivity activity;

    public HideLoadingCoroutine(ChatActivity chatActivity, Continuation continuation) {
        super(2, continuation);
        activity = chatActivity;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same activity.
        return new HideLoadingCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Builds the instance and runs its body at once, with Unit as the resume value.
        return ((HideLoadingCoroutine)this.create((CoroutineScope)object, (Continuation)object2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any dialog work.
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
