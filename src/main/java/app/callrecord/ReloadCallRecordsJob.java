/*
 * Coroutine body that replaces a call-record view model's items with a new list of records. It
 * empties both the call and video-call item lists, re-adds every record through addCallRecordItem,
 * then calls refreshAll once. create copies the captured view model and list into a fresh instance
 * for each run, and invoke chains create with invokeSuspend. The body never suspends and returns
 * Unit.
 */
package app.callrecord;

import kotlin.ResultKt;

import ai.braw.aicall.db.AICallRecord;
import ai.braw.aicall.record.AiCallRecordVm;

import java.util.List;

public final class ReloadCallRecordsJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AiCallRecordVm viewModel;
    public final List records;

    public ReloadCallRecordsJob(AiCallRecordVm viewModel, List records, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.records = records;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        return new ReloadCallRecordsJob( viewModel, records, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ReloadCallRecordsJob)this.create((kotlinx.coroutines.CoroutineScope) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result, before either list is touched.
        ResultKt.throwOnFailure(object);
        AiCallRecordVm viewModel = this.viewModel;
        viewModel.getCallRecordItems().clear();
        viewModel.getVideoCallRecordItems().clear();
        // Elements are cast to AICallRecord here, so any other element type throws
        // ClassCastException partway through, after both lists were already cleared.
        for (AICallRecord aICallRecord : (List<AICallRecord>) records) {
            viewModel.addCallRecordItem(aICallRecord);
        }
        viewModel.refreshAll();
        return kotlin.Unit.INSTANCE;
    }
}
