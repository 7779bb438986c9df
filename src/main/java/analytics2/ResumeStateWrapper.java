/*
 * Continuation for AnalyticsTask.checkThresholdAndUpload: on resume it stores the result, sets the
 * top bit of state while keeping the other bits, and re-enters that method with null and itself as
 * the continuation.
 */
package analytics2;

import kotlin.coroutines.Continuation;

public final class ResumeStateWrapper extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final AnalyticsTask owner;

    public ResumeStateWrapper(AnalyticsTask analyticsTask, Continuation continuation) {
        super(continuation);
        this.owner = analyticsTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.checkThresholdAndUpload(null, this);
    }
}
