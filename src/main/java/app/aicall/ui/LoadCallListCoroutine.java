/*
 * Runs as a coroutine body that copies the contact manager's cached contacts into the view model's
 * history list, all in one step and without suspending. The create method builds a new instance
 * around the same view model for each continuation, and invoke runs its invokeSuspend at once with
 * Unit. Any exception thrown while reading or storing the list is caught, so the coroutine always
 * returns Unit.
 */
package app.aicall.ui;

import kotlin.ResultKt;

import ai.braw.aicall.ui.CallViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import unnamed.ContactManager;
import kotlin.jvm.functions.Function2;
public final class LoadCallListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallViewModel viewModel;

    public LoadCallListCoroutine(CallViewModel callViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = callViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadCallListCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadCallListCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            CallViewModel callViewModel = this.viewModel;
            // The contacts module is cast to ContactManager, so a module of another type throws
            // here, and that exception is caught below.
            List cachedContacts = ((ContactManager) callViewModel.getContactsModule()).getCachedContacts();
            // A null cache makes this throw, which the catch below absorbs, so the history list is
            // left as it was.
            Intrinsics.checkNotNullParameter(cachedContacts, "<set-?>");
            callViewModel.setHistoryList(cachedContacts);
        } catch (Exception unused) {
            // on failure the previous list is kept
        }
        return Unit.INSTANCE;
    }
}
