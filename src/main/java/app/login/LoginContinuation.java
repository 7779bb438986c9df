/*
 * Continuation used to resume LoginViewModel.loginGoogle. The userInfo, loginViewModel and
 * tokenHelper fields are not assigned in this class.
 */
package app.login;

import ai.braw.common.model.UserInfo;
import ai.braw.setting.ui.login.LoginViewModel;

import app.network3.ApiService;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuation extends ContinuationImpl {

    public final LoginViewModel model;
    public Object result;
    public int continuationFlags;
    public UserInfo userInfo;
    public LoginViewModel loginViewModel;
    public ApiService tokenHelper;

    public LoginContinuation(LoginViewModel loginViewModel,
            Continuation continuation) {
        super(continuation);
        this.model = loginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, which Kotlin suspend functions check to tell a resumed call from a
        // fresh one. It then re-enters loginGoogle with null for all six other arguments.
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.model.loginGoogle(null, null, null, null, null, null, this);
    }
}
