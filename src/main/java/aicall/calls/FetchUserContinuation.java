/*
 * Saved resume state for a suspended AiCallManager.hasSessionRecords call on owner: invokeSuspend
 * stores the incoming result, sets the sign bit of label and calls hasSessionRecords again,
 * passing null and this object.
 */
package aicall.calls;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class FetchUserContinuation extends ContinuationImpl {
    public final AiCallManager owner;
    public Object result;
    public AiCallManager repository;
    public String name;
    public int label;

    public FetchUserContinuation(AiCallManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return owner.hasSessionRecords(null, this);
    }
}
