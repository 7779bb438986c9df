/*
 * Resume point for AppSessionKt.loadPhoneList: invokeSuspend stores the resumed value in result2,
 * not in the field named result, then sets the top bit of labelFlags and re-enters loadPhoneList
 * with this object.
 */
package app.network3;

import ai.braw.common.model.UserInfo;

public final class UserContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public UserInfo userInfo;
    public Object result2;
    public int labelFlags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result2 = result;
        this.labelFlags |= 0x80000000;
        return AppSessionKt.loadPhoneList(null, null, null, this);
    }

    public UserContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
