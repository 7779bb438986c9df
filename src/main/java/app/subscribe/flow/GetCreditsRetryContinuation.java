/*
 * Holds the suspended state of the activity's loadCreditList call so that it can be resumed.
 */
package app.subscribe.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import subscribe.GetCreditsActivity;

public final class GetCreditsRetryContinuation extends ContinuationImpl {
    public Object result;
    public GetCreditsActivity currentActivity;
    public int labelState;
    public final GetCreditsActivity activity;

    public GetCreditsRetryContinuation(GetCreditsActivity getCreditsActivity, Continuation continuation) {
        super(continuation);
        this.activity = getCreditsActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells loadCreditList that this is a resumption that reuses this object and
        // its saved label.
        this.labelState |= Integer.MIN_VALUE;
        return this.activity.loadCreditList(this);
    }
}
