/*
 * Saved resume state for a suspended AiCallManager.getLastTranscriptText call: invokeSuspend
 * stores the incoming result, sets the sign bit of label and calls that method again with a null
 * argument and this object.
 */
package aicall.calls;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class DeleteCallsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AiCallManager repository;

    public DeleteCallsContinuation(AiCallManager callRepository, Continuation continuation) {
        super(continuation);
        this.repository = callRepository;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getLastTranscriptText(null, this);
    }
}
