/*
 * Continuation for LoginViewModel.bindGoogleAccount. On resumption it stores the result and calls
 * bindGoogleAccount again with null for its seven other arguments and itself. The userInfo,
 * thirdAuthReq, loginViewModel, tokenHelper and authResultHandler fields are not assigned in this
 * class.
 */
package app.login;

import ai.braw.common.model.UserInfo;
import ai.braw.setting.model.ThirdAuthReq;
import ai.braw.setting.ui.login.LoginViewModel;

import app.network3.ApiService;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThirdAuthContinuation extends ContinuationImpl {

    public final LoginViewModel viewModel;

    public Object result;
    public int continuationFlags;
    public UserInfo userInfo;
    public ThirdAuthReq thirdAuthReq;
    public LoginViewModel loginViewModel;
    public ApiService tokenHelper;
    public kotlin.jvm.functions.Function0 authResultHandler;

    public ThirdAuthContinuation(LoginViewModel loginViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is the flag Kotlin suspend functions check to tell a resumed call from a
        // fresh one.
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.viewModel.bindGoogleAccount(null, null, null, null, null, null, null, this);
    }
}
