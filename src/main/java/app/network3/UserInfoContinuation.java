package app.network3;

import ai.braw.common.model.UserInfo;

/**
 * Resume state for AppSessionKt.appLogin; these fields carry its values across suspension.
 */
public final class UserInfoContinuation extends pm.c_2 {
    public Object result;
    public int labelFlags;
    public Object userId;
    public Object requestBody;
    public Object response;
    public wm.k_2 errorCallback;
    public UserInfo userInfo;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit, then re-enters appLogin with this object and null for every other
        // argument.
        this.labelFlags |= 0x80000000;
        return AppSessionKt.appLogin(null, null, null, false, null, this);
    }

    public UserInfoContinuation(nm.e_2 completion) {
        super(completion);
    }
}
