/*
 * Holds the suspended state of the activity's lockSelectedNumber call so that it can be resumed.
 */
package app.subscribe.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import subscribe.AINumberSubcriptionActivity;

public final class AINumberSubscriptionContinuation extends ContinuationImpl {
    public AINumberSubcriptionActivity currentActivity;
    public Object result;
    public int labelState;
    public final AINumberSubcriptionActivity activity;

    public AINumberSubscriptionContinuation(AINumberSubcriptionActivity aINumberSubcriptionActivity, Continuation continuation) {
        super(continuation);
        this.activity = aINumberSubcriptionActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so lockSelectedNumber reuses this
        // object's saved fields and label rather than starting fresh with a new state object.
        this.labelState |= Integer.MIN_VALUE;
        return this.activity.lockSelectedNumber(this);
    }
}
