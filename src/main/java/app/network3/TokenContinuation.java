/*
 * Resume point for AppSessionKt.loadPhoneDetail: the resumed value goes into result, labelFlags
 * gets its top bit set, and loadPhoneDetail is called again with three nulls and this object.
 */
package app.network3;

import ai.braw.common.model.UserInfo;

public final class TokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String token;
    public UserInfo userInfo;
    public Object result;
    public int labelFlags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelFlags |= 0x80000000;
        return AppSessionKt.loadPhoneDetail(null, null, null, this);
    }

    public TokenContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
