/*
 * Continuation that resumes SendImageHelper.uploadOrigin after it suspends.
 */
package app.chat;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultWrapContinuation extends ContinuationImpl {
    public final /* synthetic */ SendImageHelper this$0;

    public int state;
    public Object result;

    public ResultWrapContinuation(SendImageHelper sendImageHelper, Continuation c) {
        super(c);
        this.this$0 = sendImageHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object upload = this.this$0.uploadOrigin(this);
        // COROUTINE_SUSPENDED is returned as is so the caller keeps waiting; a completed upload
        // value is wrapped in kotlin.Result first.
        return upload == CoroutineSingletons.COROUTINE_SUSPENDED ? upload : new Result(upload);
    }
}
