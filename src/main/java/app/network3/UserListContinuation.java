/*
 * Resume point for AppSessionKt.loadPhoneDetails: invokeSuspend saves the resumed value, sets the
 * top bit of labelFlags and calls loadPhoneDetails again with two nulls and this object, whose
 * iterator field sits beside account and userInfo.
 */
package app.network3;

import ai.braw.common.model.UserInfo;

import java.util.Iterator;

public final class UserListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ApiService account;
    public UserInfo userInfo;
    public Iterator iterator;
    public Object result;
    public int labelFlags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelFlags |= 0x80000000;
        return AppSessionKt.loadPhoneDetails(null, null, this);
    }

    public UserListContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
