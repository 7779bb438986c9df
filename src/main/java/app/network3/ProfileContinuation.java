/*
 * Resume point for AppSessionKt.registerDevice: invokeSuspend saves the resumed value, sets the
 * top bit of labelFlags and re-enters registerDevice with three nulls and this object, which holds
 * token, errorCallback and userInfo.
 */
package app.network3;

import ai.braw.common.model.UserInfo;

public final class ProfileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String token;
    public kotlin.jvm.functions.Function1 errorCallback;
    public UserInfo userInfo;
    public Object result;
    public int labelFlags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelFlags |= 0x80000000;
        return AppSessionKt.registerDevice(null, null, null, this);
    }

    public ProfileContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
