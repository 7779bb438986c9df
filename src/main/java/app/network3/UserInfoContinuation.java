/*
 * Resume point for AppSessionKt.appLogin: invokeSuspend saves the resumed value, sets the top bit
 * of labelFlags and re-enters appLogin with nulls, false for its boolean argument and this object,
 * which carries userId, requestBody, response, errorCallback and userInfo.
 */
package app.network3;

import ai.braw.common.model.UserInfo;

public final class UserInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelFlags;
    public Object userId;
    public Object requestBody;
    public Object response;
    public kotlin.jvm.functions.Function1 errorCallback;
    public UserInfo userInfo;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelFlags |= 0x80000000;
        return AppSessionKt.appLogin(null, null, null, false, null, this);
    }

    public UserInfoContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
