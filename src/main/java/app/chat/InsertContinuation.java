/*
 * Continuation used to resume ChatHelper.sendImage. It saves the resumed value, sets the sign bit
 * of state and re-enters sendImage with zero ids, null arguments and itself.
 */
package app.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InsertContinuation extends ContinuationImpl {
    public final /* synthetic */ ChatHelper this$0;

    public int state;
    public ChatHelper target;
    public Object result;

    public InsertContinuation(ChatHelper chatHelper, Continuation c) {
        super(c);
        this.this$0 = chatHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.sendImage(0L, 0L, null, null, null, this);
    }
}
