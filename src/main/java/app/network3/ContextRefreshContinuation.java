package app.network3;

import ai.braw.common.model.UserInfo;

import android.content.Context;

public final class ContextRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ApiService account;
    public UserInfo userInfo;
    public Context context;
    public Object result;
    public int labelFlags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Resume state for refreshGoogleUserInfo: sets the high flag bit, then re-enters it with this
        // object.
        this.labelFlags |= 0x80000000;
        return AppSessionKt.refreshGoogleUserInfo(null, null, null, this);
    }

    public ContextRefreshContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
