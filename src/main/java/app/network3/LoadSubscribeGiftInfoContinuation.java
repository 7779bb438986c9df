/*
 * Saved state for a suspended AppSessionKt.loadSubscribeGiftInfo call: action and userInfo are
 * kept here, and invokeSuspend stores the resumed result before calling back in.
 */
package app.network3;

import ai.braw.common.model.UserInfo;

public final class LoadSubscribeGiftInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlin.jvm.functions.Function0 action;
    public UserInfo userInfo;
    public Object result;
    public int labelFlags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit and re-enters loadSubscribeGiftInfo with this object as continuation.
        this.labelFlags |= 0x80000000;
        // Null goes for both other arguments, and the call's return value is passed straight back.
        return AppSessionKt.loadSubscribeGiftInfo(null, null, this);
    }

    public LoadSubscribeGiftInfoContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
