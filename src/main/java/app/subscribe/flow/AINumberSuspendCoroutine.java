/*
 * Continuation that resumes the static AINumberSubcriptionActivity.loadData. Each invokeSuspend
 * saves the incoming result and re-enters loadData with the stored activity and itself. Whatever
 * loadData returns, including the suspended marker, goes straight back to the caller.
 */
package app.subscribe.flow;

import subscribe.AINumberSubcriptionActivity;

public final class AINumberSuspendCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AINumberSubcriptionActivity savedActivity;
    public Object result;
    public int label;
    public final AINumberSubcriptionActivity activity;

    public AINumberSuspendCoroutine(AINumberSubcriptionActivity activity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed
        label |= 0x80000000;
        return AINumberSubcriptionActivity.loadData(activity, this);
    }
}
