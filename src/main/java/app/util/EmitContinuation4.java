/*
 * Continuation object that holds the resume state of PageChangeCallback.emit and calls emit again
 * when the coroutine resumes.
 */
package app.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation4 extends ContinuationImpl {
    public int label;
    public Object result;
    public final PageChangeCallback flow;

    public EmitContinuation4(PageChangeCallback callback, Continuation continuation) {
        super(continuation);
        this.flow = callback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume of an existing emit call.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
