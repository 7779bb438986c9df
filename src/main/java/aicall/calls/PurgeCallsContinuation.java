/*
 * Saved resume state for a suspended AiCallManager.updateCallRecord call: invokeSuspend keeps the
 * incoming result, sets the sign bit of label and re-enters updateCallRecord with this object,
 * passing 0, null and 0 as its other arguments.
 */
package aicall.calls;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class PurgeCallsContinuation extends ContinuationImpl {
    public int index;
    public final AiCallManager callRepository;
    public Object result;
    public int label;
    public AiCallManager repository;
    public String key;

    public PurgeCallsContinuation(AiCallManager repository, Continuation continuation) {
        super(continuation);
        this.callRepository = repository;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return callRepository.updateCallRecord((long)0, null, 0, (Continuation) this);
    }
}
