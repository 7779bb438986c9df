/*
 * Holds the suspended state of NativeChatRelay.sendPstnMessage: L$0 and J$0 keep an object and a
 * long across the suspension. invokeSuspend stores the outcome in result, sets the top bit of
 * labelState, and calls sendPstnMessage again with null and zero arguments and itself as
 * continuation.
 */
package app.callflow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallRepoContinuation extends ContinuationImpl {
    public Object L$0;
    public long J$0;
    public Object result;
    public final NativeChatRelay repository;
    public int labelState;

    public CallRepoContinuation(NativeChatRelay nativeChatRelay, Continuation continuation) {
        super(continuation);
        this.repository = nativeChatRelay;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.sendPstnMessage(null, null, 0L, 0L, null, 0, 0L, null, null, this);
    }
}
