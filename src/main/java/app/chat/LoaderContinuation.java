/*
 * Continuation for resuming SendImageHelper.uploadImage. invokeSuspend stores the value it is
 * resumed with, sets the sign bit of state, and returns whatever uploadImage returns, including
 * the suspension marker.
 */
package app.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoaderContinuation extends ContinuationImpl {
    public final /* synthetic */ SendImageHelper this$0;

    public int state;
    public Object result;
    public SendImageHelper repo;

    public LoaderContinuation(SendImageHelper sendImageHelper, Continuation c) {
        super(c);
        this.this$0 = sendImageHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.uploadImage(this);
    }
}
