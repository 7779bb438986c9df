/*
 * Continuation that resumes SendImageHelper.uploadThumb and adapts its return value for the
 * waiting caller.
 */
package app.chat;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public final /* synthetic */ SendImageHelper this$0;

    public int state;
    public Object result;

    public FetchContinuation(SendImageHelper sendImageHelper, Continuation c) {
        super(c);
        this.this$0 = sendImageHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object upload = this.this$0.uploadThumb(this);
        // The suspension marker passes through untouched so the caller stays suspended; any
        // finished value is boxed in kotlin.Result before it is returned.
        return upload == CoroutineSingletons.COROUTINE_SUSPENDED ? upload : new Result(upload);
    }
}
