/*
 * Coroutine body that copies the contacts module's cached contacts into the CallViewModel's
 * history list. It runs without suspending, and any exception from the lookup, cast or null check
 * is swallowed, leaving the previous history list in place.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import unnamed.ContactManager;

public final class LoadListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CallViewModel this$0;

    public LoadListCoroutine(CallViewModel callViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = callViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadListCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadListCoroutine coroutine = (LoadListCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        // Runs the body immediately with Unit as the start value and always returns Unit.
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            CallViewModel callViewModel = this.this$0;
            // getContactsModule must return a ContactManager; any other type throws a
            // ClassCastException, which the catch below absorbs.
            List cachedContacts = ((ContactManager) callViewModel.getContactsModule()).getCachedContacts();
            // A null list fails this check with an exception that is also caught, so
            // setHistoryList never receives null.
            Intrinsics.checkNotNullParameter(cachedContacts, "<set-?>");
            callViewModel.setHistoryList(cachedContacts);
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
