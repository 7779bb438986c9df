/*
 * Continuation state for a suspended loadNextCdrPage call on viewModel; resuming it re-enters that
 * method and hands it this object.
 */
package app.callrecord;

import ai.braw.aicall.model.CallRecordReq;
import ai.braw.aicall.record.AiCallRecordVm;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallRecordPagingContinuation extends ContinuationImpl {
    public AiCallRecordVm recordViewModel;
    public CallRecordReq request;
    public ArrayList items;
    public Object result;
    public int label;
    public final AiCallRecordVm viewModel;

    public CallRecordPagingContinuation(AiCallRecordVm viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before re-entering loadNextCdrPage, following the Kotlin
        // suspend convention for marking a resume; result keeps the value delivered on resume.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadNextCdrPage(null, null, 0, this);
    }
}
