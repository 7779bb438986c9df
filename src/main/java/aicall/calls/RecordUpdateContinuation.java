/*
 * Saved resume state for a suspended AiCallManager.insertIncomingRecord call: invokeSuspend stores
 * the value it is resumed with, sets the sign bit of label and calls insertIncomingRecord again
 * with null and this object as the continuation.
 */
package aicall.calls;

import ai.braw.aicall.db.AICallRecord;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class RecordUpdateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AiCallManager repository;
    public AICallRecord record;
    public AICallRecord previousRecord;

    public RecordUpdateContinuation(AiCallManager callRepository, Continuation continuation) {
        super(continuation);
        this.repository = callRepository;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.insertIncomingRecord(null, this);
    }
}
