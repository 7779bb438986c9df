package app.network3;

import ai.braw.common.model.UserInfo;

public final class TokenContinuation extends pm.c_2 {
    public String token;
    public UserInfo userInfo;
    public Object result;
    public int labelFlags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit and re-enters fetchPhoneDetail with this object as continuation.
        this.labelFlags |= 0x80000000;
        return AppSessionKt.fetchPhoneDetail(null, null, null, this);
    }

    public TokenContinuation(nm.e_2 completion) {
        super(completion);
    }
}
