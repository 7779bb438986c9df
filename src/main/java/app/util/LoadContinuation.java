/*
 * Continuation that keeps CrashReporter.reportException's state across a suspension. On resume it
 * stores the result, flags label and re-enters reportException with itself.
 */
package app.util;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CrashReporter this$0;

    public LoadContinuation(CrashReporter risLogger, Continuation continuation) {
        super(continuation);
        this.this$0 = risLogger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null on re-entry; the saved state travels in this continuation.
        return this.this$0.reportException(null, null, this);
    }
}
