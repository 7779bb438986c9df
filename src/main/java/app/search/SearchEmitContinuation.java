/*
 * Continuation used to resume StreamFilterCollector.emit. It stores the result, sets the sign bit
 * of label to mark a resumed call, and re-enters emit with a null value and itself.
 */
package app.search;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import search.StreamFilterCollector;

public final class SearchEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StreamFilterCollector this$0;

    public SearchEmitContinuation(StreamFilterCollector streamFilterCollector, Continuation<? super SearchEmitContinuation> continuation) {
        super(continuation);
        this.this$0 = streamFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
