/*
 * Resumption state for AnalyticsReporter.uploadEvents: list, result and label hold values across
 * suspensions, and invokeSuspend re-enters that method with this object as its continuation.
 */
package analytics.upload;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AutoReplyResumeContinuation extends ContinuationImpl {
    public List list;
    public Object result;
    public int label;
    public final AnalyticsReporter viewModel;

    public AutoReplyResumeContinuation(AnalyticsReporter viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit of label and keeps the lower bits before uploadEvents runs again.
        label |= 0x80000000;
        return viewModel.uploadEvents(null, this);
    }
}
