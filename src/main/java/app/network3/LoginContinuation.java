package app.network3;

import ai.braw.common.model.UserInfo;

import android.content.Context;

public final class LoginContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ApiService account;
    public UserInfo userInfo;
    public Context context;
    public Object result;
    public int labelFlags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Resume state for loadAssetsAndPhones: sets the high bit and re-enters it with this object.
        this.labelFlags |= 0x80000000;
        return AppSessionKt.loadAssetsAndPhones(null, null, null, this);
    }

    public LoginContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
