package ai.braw.setting.ui.login

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseHttpViewModel
import ai.braw.common.model.LoginType
import ai.braw.common.model.UserInfo
import ai.braw.setting.model.ThirdAuthReq
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import api.UserApi
import app.analytics.EventRouter
import app.login.LoginTask
import app.network2.NetworkMonitor
import app.network3.ApiService
import app.network3.refreshUserInfo
import app.logging2.Logger2
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.SignInClient
import kotlinx.coroutines.launch

/**
 * Google sign-in (One Tap) for the login page, settings, account info and the me tab. The screen
 * hands it its sign-in client and forwards the result of request code 2 to handleOneTapResult.
 * With bound set, the Google account is linked to the signed-in user instead of logging in.
 */
class LoginViewModel(val userService: UserApi, val commonService: ApiService) : BaseHttpViewModel() {

    /**
     * Link the Google account to the current user instead of logging in with it.
     */
    @JvmField
    var bound = false

    /**
     * The page the sign-in started from, sent with the login events.
     */
    @JvmField
    var from = ""

    var fromSetting = false

    /**
     * The user the login result is written to; the failure paths store it with their login type.
     * Read at each use: the app's user may have been replaced (a number bound) since the screen was built.
     */
    val userInfo: UserInfo get() = BaseApplication.instance.user

    /**
     * True from the sign-in click until the login request ends, so a second click starts nothing.
     */
    @JvmField
    var isSigningIn = false

    var oneTapClient: SignInClient? = null

    /**
     * The first request asks for accounts already used with the app; when it fails the fallback
     * asks for any Google account on the device.
     */
    @JvmField
    val primarySignRequest: BeginSignInRequest? = BeginSignInRequest(true)

    @JvmField
    val fallbackSignRequest: BeginSignInRequest? = BeginSignInRequest(false)

    @JvmField
    val signInRequest: BeginSignInRequest? = primarySignRequest

    /**
     * Drops the sign-in client with the screen that made it.
     */
    val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            oneTapClient = null
            isSigningIn = false
        }
    }

    fun onGoogleLoginClick(view: View, from: String) {
        this.from = from
        EventRouter.instance.trackSimpleEvent("login_btn_google", mapOf("from" to from))
        val activity = view.context as? Activity ?: return
        val request = signInRequest ?: return
        beginOneTapSignIn(activity, request)
    }

    fun beginOneTapSignIn(activity: Activity, request: BeginSignInRequest) {
        if (isSigningIn) {
            return
        }
        isSigningIn = true
        beginSignIn(activity, request)
    }

    fun beginSignIn(activity: Activity, request: BeginSignInRequest) {
        val client = oneTapClient
        if (client == null) {
            isSigningIn = false
            return
        }
        client.beginSignIn(request)
            .addOnSuccessListener { result ->
                try {
                    activity.startIntentSenderForResult(
                        result.pendingIntent.intentSender, 2, null, 0, 0, 0
                    )
                } catch (e: Exception) {
                    onSignInFailed(activity, request, e)
                }
            }
            .addOnFailureListener { e -> onSignInFailed(activity, request, e) }
    }

    /**
     * A failed primary request retries once with the fallback request and shows no toast. Any
     * other failure shows the message, stores the user with login type GOOGLE_FIRE and reports
     * the error.
     */
    private fun onSignInFailed(activity: Activity, request: BeginSignInRequest, e: Exception) {
        isSigningIn = false
        Logger2.e("LoginActivity", e.localizedMessage)
        if (request == primarySignRequest) {
            fallbackSignRequest?.let { beginSignIn(activity, it) }
        } else {
            toastText.postValue(e.message)
            userInfo.loginType = LoginType.GOOGLE_FIRE.value
            BaseApplication.instance.user = userInfo
            EventRouter.instance.trackSimpleEvent(
                "login_google_res", mapOf(
                    "res" to 0, "from" to from, "errorType" to "google", "errorMsg" to e.message,
                    "errorCode" to -1, "hasNet" to if (NetworkMonitor.isNetworkReachable()) 1 else 0,
                    "isBind" to if (bound) 1 else 0
                )
            )
        }
    }

    /**
     * The result of the One Tap screen (request code 2): the credential it returned logs in, or
     * with isBind links the account.
     */
    fun handleOneTapResult(data: Intent?, isBind: Boolean) {
        val client = oneTapClient ?: return
        try {
            val credential = client.getSignInCredentialFromIntent(data)
            val token = credential.googleIdToken ?: ""
            viewModelScope.launch {
                LoginTask(
                    this@LoginViewModel, credential.id, credential.password ?: "", token,
                    credential.profilePictureUri, isBind
                ).run()
            }
        } catch (e: Exception) {
            isSigningIn = false
            Logger2.e("LoginActivity", e.localizedMessage)
            toastText.postValue(e.message)
        }
    }

    private fun thirdAuthReq(account: String, token: String, uri: String) = ThirdAuthReq(
        aiNickName = account,
        aiHeadPortraitUrl = uri,
        aiAuthToken = token,
        aiIdentity = account,
        aiLoginWay = LoginType.GOOGLE.value
    )

    /**
     * Logs in with the Google account: the server's token becomes the user's, then the user is
     * reloaded from the server.
     */
    suspend fun loginGoogle(
        userService: UserApi, commonService: ApiService, account: String, password: String,
        token: String, uri: String
    ) {
        val res = userService.loginWithThirdAuth(thirdAuthReq(account, token, uri))
        val data = res.data
        if (res.isSuccess && data != null) {
            userInfo.aiToken = data.aiToken
            userInfo.aiAccToken = data.aiAccToken
            userInfo.loginType = LoginType.GOOGLE.value
            BaseApplication.instance.user = userInfo
            commonService.refreshUserInfo(userInfo, null)
            EventRouter.instance.trackSimpleEvent(
                "login_google_res", mapOf("res" to 1, "from" to from, "isBind" to if (bound) 1 else 0)
            )
        } else {
            toastText.postValue(res.Reason)
            EventRouter.instance.trackSimpleEvent(
                "login_google_res", mapOf(
                    "res" to 0, "from" to from, "errorType" to "server", "errorMsg" to res.Reason,
                    "errorCode" to res.errorCode,
                    "hasNet" to if (NetworkMonitor.isNetworkReachable()) 1 else 0,
                    "isBind" to if (bound) 1 else 0
                )
            )
        }
    }

    /**
     * Links the Google account to the signed-in user; when the server refuses, fallback runs
     * (a bind-failure report, or a plain login).
     */
    suspend fun bindGoogleAccount(
        userService: UserApi, commonService: ApiService, account: String, password: String,
        token: String, uri: String, fallback: () -> Unit
    ) {
        val res = userService.bindThirdAuth(thirdAuthReq(account, token, uri))
        if (res.isSuccess && res.data == true) {
            userInfo.loginType = LoginType.GOOGLE.value
            BaseApplication.instance.user = userInfo
            commonService.refreshUserInfo(userInfo, null)
            EventRouter.instance.trackSimpleEvent(
                "login_google_res", mapOf("res" to 1, "from" to from, "isBind" to 1)
            )
        } else {
            fallback()
        }
    }

    override fun httpError(e: Exception) {
    }

    override suspend fun httpRequest(args: Bundle?) {
    }
}
