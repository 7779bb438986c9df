/*
 * Coroutine body that fills in display names on the view model's call records from the cached
 * contact list, then asks the view model to refresh. It runs straight through without suspending.
 * create and invoke only build a fresh instance bound to the same view model and run it.
 */
package app.callrecord;

import kotlin.ResultKt;

import ai.braw.aicall.record.AiCallRecordVm;
import ai.braw.aicall.record.CallRecordItem;
import ai.braw.common.model.ContactCommonInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import unnamed.ContactManager;

import java.util.List;

public final class CallRecordNameFill extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AiCallRecordVm vm;

    public CallRecordNameFill(AiCallRecordVm vm2, Continuation continuation) {
        super(2, continuation);
        this.vm = vm2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallRecordNameFill(vm, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallRecordNameFill) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AiCallRecordVm viewModel = vm;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A failure reading the contact cache is swallowed, so the previously stored contact list,
        // if any, is used instead.
        try {
            viewModel.setContactList(((ContactManager) viewModel.getContactsModule()).getCachedContacts());
        } catch (Exception unused) {
        }
        List list = viewModel.getContactList();
        if (list != null && !list.isEmpty()) {
            // Numbers must match exactly as strings. The inner loop breaks on the first match, so
            // if numbers are duplicated the earliest contact's nick wins. Records with no match
            // keep their current name.
            for (CallRecordItem callRecordItem : viewModel.getCallRecordItems()) {
                List list2 = viewModel.getContactList();
                Intrinsics.checkNotNull(list2);
                for (ContactCommonInfo contactCommonInfo : (List<ContactCommonInfo>) list2) {
                    if (Intrinsics.areEqual(callRecordItem.getNumber(), contactCommonInfo.getNumber())) {
                        callRecordItem.setName(contactCommonInfo.getNick());
                        break;
                    }
                }
            }
        }
        // Runs even when no contacts were found, so the view refreshes in every case.
        viewModel.refreshAll();
        return Unit.INSTANCE;
    }
}
