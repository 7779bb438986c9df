package ai.braw.setting.ui.login

import ai.braw.common.base.app.BaseApplication
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding4.LoginBindingBase
import app.login.LoginClickListener
import app.login.LoginResultHandler
import com.aiphone.secondphonenumber.R
import com.google.android.gms.auth.api.identity.Identity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The login page (activity_login): Google sign-in (btn_continue, LoginClickListener 0) or the
 * other way in (tv_login, LoginClickListener 1). When the signed-in user comes back as a Google
 * login, LoginResultHandler 0 closes the page and opens the main screen.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<LoginViewModel, LoginBindingBase>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /** Set once the login has been handled, so the main screen is opened only once. */
    @JvmField
    var isRegistered = false

    override fun layoutId(): Int = R.layout.activity_login

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.from = "loginPage"
        lifecycle.addObserver(mViewModel.lifecycleObserver)
        mViewModel.oneTapClient = Identity.getSignInClient(this)
        mBinding.loginButton.setOnClickListener(LoginClickListener(this, 0))
        mBinding.hintText.setOnClickListener(LoginClickListener(this, 1))
    }

    override fun initObserver() {
        val onUser = LoginResultHandler(this, 0)
        BaseApplication.getInstance().userInfo.observe(this) { onUser(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 is the One Tap result.
        if (requestCode == 2) {
            mViewModel.handleOneTapResult(data, false)
        }
    }
}
