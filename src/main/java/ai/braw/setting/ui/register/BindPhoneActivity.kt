/*
 * Reuses the registration flow to bind a phone number. It has its own RegisterViewModel and a
 * goToSuccess that picks the next screen from the "from" extra.
 */
package ai.braw.setting.ui.register

import android.content.Intent

import android.content.Context

import android.app.Activity

import ai.braw.common.base.app.BaseApplication
import android.os.Bundle
import androidx.activity.viewModels
import com.aiphone.secondphonenumber.R
import unnamed.AppFeatureBridge

class BindPhoneActivity : Hilt_BindPhoneActivity() {

    companion object {
        const val initialValue = 0

        /** [start] under the name the account screen uses: [source] is the page it came from. */
        @JvmStatic
        fun startWithSource(context: Context, source: String) = start(context, source)

        /**
         * Opens phone binding; from names the page it came from ("Setting", "Guide", "loginPage"...).
         */
        @JvmStatic
        fun start(context: Context, from: String) {
            val intent = Intent(context, BindPhoneActivity::class.java).putExtra("from", from)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override val viewModel: RegisterViewModel by viewModels()
    override val vm: RegisterViewModel
        get() = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        // These values are set before super.initView so the base setup already sees the code
        // offset, the phone hint and, for the login page, the changed title.
        viewModel.apply {
            codeOffset = 1
            hints[1] = getString(R.string.please_enter_your_phone_number_as_the_caller_id_before_using_the_ai_call)
        }
        if (intent?.getStringExtra("from") == "loginPage") {
            viewModel.titles[1] = getString(R.string.number_login_title)
        }

        super.initView(savedInstanceState)
    }

    /**
     * From the number dialog it only closes. From the login page it finishes every live activity
     * in the stack and then opens the guide with 1 or the main screen. From the guide it uses the
     * base behaviour. Otherwise it shows the success screen only to a user with neither
     * subscription, and then closes.
     */
    override fun goToSuccess() {
        if (intent?.getStringExtra("from") == "ChooseNumberDialog") {
            finish()
            return
        }
        if (intent?.getStringExtra("from") == "loginPage") {
            BaseApplication.instance.activityStack.let {
                for (item in it) {
                    if (!item.isFinishing && !item.isDestroyed) {
                        item.finish()
                    }
                }
            }
            // Only an explicit true sends the user to the guide; a null currentNumberExpired
            // counts as not expired and leads to the main screen.
            if (BaseApplication.instance.user.currentNumberExpired == true) {
                (BaseApplication.instance.appModule as AppFeatureBridge).openGuideAt(
                    this,
                    1
                )
            } else {
                (BaseApplication.instance.appModule as AppFeatureBridge).openMain(this)
            }
        } else if (intent?.getStringExtra("from") == "Guide") {
            super.goToSuccess()
        } else {
            if (BaseApplication.instance.user.hasNumberSubscribe() || BaseApplication.instance.user.hasAiCallSubscribe()) {
            } else {
                RegisterSuccessActivity.start(this)
            }
            finish()
        }

    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }
}
