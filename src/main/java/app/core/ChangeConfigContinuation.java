/*
 * Resume point for the suspending changeConfig call of ZalvoNiaSpeechListener. It keeps the state
 * fields that the call saves between suspensions.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChangeConfigContinuation extends ContinuationImpl {
    public int resultFlags;
    public ZalvoNiaSpeechListener cachedOwner;
    public Object result;
    public final ZalvoNiaSpeechListener owner;
    public int stateIndex;
    public Object savedState;

    public ChangeConfigContinuation(ZalvoNiaSpeechListener zalvoNiaSpeechListener, Continuation continuation) {
        super(continuation);
        this.owner = zalvoNiaSpeechListener;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of resultFlags is the marker a Kotlin suspend state machine checks to know
        // it is being resumed rather than freshly called; the null and 0 arguments are then
        // ignored in favour of saved state.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.changeConfig(null, 0, this);
    }
}
