/*
 * Saved resume state for a suspended AiCallManager.insertRecordWithTimestamp call: invokeSuspend
 * stores the incoming result, sets the sign bit of label and calls insertRecordWithTimestamp again
 * with null, null, 0L and this object as the continuation.
 */
package aicall.calls;

import ai.braw.aicall.db.AICallRecord;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class RecordInsertContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AiCallManager repository;
    public AICallRecord record;
    public AICallRecord previousRecord;

    public RecordInsertContinuation(AiCallManager callRepository, Continuation continuation) {
        super(continuation);
        this.repository = callRepository;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.insertRecordWithTimestamp(null, null, 0L, this);
    }
}
