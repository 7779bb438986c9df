/*
 * Holds the suspended state of the activity's loadProducts call so that it can be resumed later.
 */
package app.subscribe.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import subscribe.AICallSubcriptionActivity;

public final class AICallSubscriptionContinuation extends ContinuationImpl {
    public AICallSubcriptionActivity currentActivity;
    public Object result;
    public int labelState;
    public final AICallSubcriptionActivity activity;

    public AICallSubscriptionContinuation(AICallSubcriptionActivity aICallSubcriptionActivity, Continuation continuation) {
        super(continuation);
        this.activity = aICallSubcriptionActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Resuming stores the incoming value in result and sets the sign bit of labelState.
        // loadProducts reads that bit as the signal to carry on with this same object rather than
        // start a new call.
        this.labelState |= Integer.MIN_VALUE;
        return AICallSubcriptionActivity.Companion.loadProducts(this.activity, this);
    }
}
