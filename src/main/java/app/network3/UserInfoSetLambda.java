package app.network3;

import ai.braw.common.model.UserInfo;

import gc.g0_2;

import jm.e0_2;

import manager.UserManager;

/**
 * Suspend block that passes the captured userInfo to UserManager.updateUser with true;
 * UserInfoResetLambda passes false.
 */
public final class UserInfoSetLambda extends pm.i_2 implements wm.n {
    public final UserInfo $userInfo;

    public UserInfoSetLambda(UserInfo userInfo, nm.e_2 completion) {
        super(2, completion);
        this.$userInfo = userInfo;
    }

    @Override
    public final nm.e_2 create(Object value, nm.e_2 completion) {
        // Each copy keeps the same captured userInfo.
        return new UserInfoSetLambda(this.$userInfo, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        UserInfoSetLambda lambda = (UserInfoSetLambda) create((lp.b0_2) scope, (nm.e_2) completion);
        e0_2 unit = e0_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        om.a_2 suspended = om.a_2.COROUTINE_SUSPENDED;
        g0_2.w0(result);
        UserManager.getInstance().updateUser(this.$userInfo, true);
        return e0_2.a;
    }
}
