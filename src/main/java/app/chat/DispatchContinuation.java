/*
 * Continuation through which ChatHelper.pullOfflineMessages resumes after a suspension. It records
 * the resumed value and calls back into that method with itself.
 */
package app.chat;

import app.network3.ApiService;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchContinuation extends ContinuationImpl {
    public final /* synthetic */ ChatHelper this$0;

    public int state;
    public Object result;
    public CoroutineScope scope;
    public ApiService uploadApi;

    public DispatchContinuation(ChatHelper chatHelper, Continuation c) {
        super(c);
        this.this$0 = chatHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of state is set before re-entry, following the Kotlin convention that flags
        // a resumed call.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.pullOfflineMessages(null, this);
    }
}
