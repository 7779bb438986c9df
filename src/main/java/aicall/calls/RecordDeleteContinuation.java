/*
 * Saved resume state for a suspended AiCallManager.translateText call: invokeSuspend keeps the
 * incoming result, sets the sign bit of label and re-enters translateText with this object and
 * null for its three other arguments.
 */
package aicall.calls;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class RecordDeleteContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final AiCallManager repository;


    public RecordDeleteContinuation(AiCallManager repository, Continuation continuation) {
        super(continuation);
            this.repository = repository;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.translateText(null, null, null, this);

    }
}
