/*
 * Settings hub: initView points each row at onClick, which starts the matching screen and, for
 * most rows, tracks an event. Observers redraw the login block and the credit label. The login
 * block follows SettingVm.loginType. A String posted to SettingVm.result marks a removed Google
 * link, and resetLoginState then restores the signed-out look. Google sign-in depends on the
 * SHOW_GOOGLE_LOGIN flag and runs through LoginViewModel, which also gets results returned with
 * request code 2. Credit and language labels refresh in onResume, and credit also refreshes
 * whenever the app's userInfo changes.
 */
package ai.braw.setting.ui.set

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.activity.BaseActivity
import ai.braw.common.model.LoginType
import ai.braw.common.model.PageFrom
import ai.braw.common.widget.DialogInfo
import ai.braw.setting.ui.account.AccountInfoActivity
import ai.braw.setting.ui.login.LoginViewModel
import ai.braw.setting.ui.notification.NotificationSetActivity
import ai.braw.setting.ui.register.BindPhoneActivity
import app.analytics.EventRouter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.MainSettingsBindingBase as SettingActivityMainBinding
import app.dialog.DialogHelper
import app.ui.actions.TaskDispatcher
import app.info.IAppModule
import app.info.ISubModule
import com.google.android.gms.auth.api.identity.Identity
import unnamed.getPrefValue
import app.util.AppVersionCache
import app.util.LanguageHelper
import java.util.ServiceLoader
import ai.braw.setting.ui.feedback.AIFeedbackActivity as FeedbackTypeActivity

@AndroidEntryPoint
class SettingListActivity :
    Hilt_SettingListActivity<SettingVm, SettingActivityMainBinding>(),
    View.OnClickListener {

    val settingVm: SettingVm by viewModels()

    private val loginVm: LoginViewModel by viewModels()

    /**
     * Read once per activity from the first IAppModule provider; first() throws if none is
     * registered. The value is tested with == true and == false, so a missing flag (null) neither
     * shows the Google row in the loginType observer nor hides it in initView. The layout's own
     * visibility then applies.
     */
    val showGoogleLogin: Any? =
        ServiceLoader.load(IAppModule::class.java).first().featureFlags["SHOW_GOOGLE_LOGIN"]
    /**
     * Read once at construction. The setter below changes only this field, not the stored
     * preference, and initView alone uses it to decide the temp-number tip.
     */
    private var tempUserPhone: String =
        BaseApplication.getPrefValue("TEMP_USER_PHONE_NUMBER", "") as String

    /** The same saved phone number under the name UserInfoLambda writes it. */
    var tempUserPhoneNumber: String
        get() = tempUserPhone
        set(value) {
            tempUserPhone = value
        }

    override fun getVM(): SettingVm = settingVm

    override fun initObserver() {
        // Each listed type sets the subtitle and toggles the login layout, the Google row and the
        // log-out button; an unlisted value changes nothing.
        settingVm.loginType.observe(this) { loginType ->
            when (loginType) {
                // 0 is the signed-out look, the same state resetLoginState draws.
                // SettingVm.loadData itself sets only 1 or 3.
                0 -> {
                    mBinding.linkedNumberOb.setSubTitleText("")
                    mBinding.loginLayout.visibility = View.VISIBLE
                    if (showGoogleLogin == true) {
                        mBinding.signInGoogleLl.visibility = View.VISIBLE
                    }
                    mBinding.logOffTv.visibility = View.GONE
                }

                1 -> {
                    mBinding.linkedNumberOb.setSubTitleText(BaseApplication.instance.user.email ?: "")
                    mBinding.loginLayout.visibility = View.GONE
                    mBinding.signInGoogleLl.visibility = View.GONE
                    mBinding.logOffTv.visibility = View.VISIBLE
                }

                2 -> {
                    mBinding.linkedNumberOb.setSubTitleText(getString(R.string.phone_number_is_not_purchased))
                    mBinding.loginLayout.visibility = View.GONE
                    mBinding.signInGoogleLl.visibility = View.GONE
                    mBinding.logOffTv.visibility = View.VISIBLE
                }

                3 -> {
                    mBinding.linkedNumberOb.setSubTitleText(BaseApplication.instance.user.paymentEmail ?: "")
                    mBinding.loginLayout.visibility = View.GONE
                    mBinding.signInGoogleLl.visibility = View.GONE
                    mBinding.logOffTv.visibility = View.VISIBLE
                }
            }
        }
        // Any change to the app-wide userInfo redraws the credit label.
        BaseApplication.instance.userInfo.observe(this) {
            refreshCredit()
        }
        settingVm.result.observe(this) {
            when (it) {
                is String -> {
                    BaseApplication.instance.user = BaseApplication.instance.user.apply {
                        isGoogleLogin = false
                    }
                    EventRouter.instance.trackSimpleEvent("setting_cancel_link_google", null)
                    resetLoginState(this, false)
                }
            }
        }

    }

    override fun initVariableVmId(): Int = 7

    override fun initView(savedInstanceState: Bundle?) {
        if (showGoogleLogin == true) {
            // The LoginViewModel lifecycle observer is attached only when the flag is true; the
            // sign-in client and fromSetting are set in every case.
            lifecycle.addObserver(loginVm.lifecycleObserver)
        }
        loginVm.oneTapClient = Identity.getSignInClient(this)
        loginVm.fromSetting = true

        mBinding.ivBack.setOnClickListener(this)
        mBinding.creditLl.setOnClickListener(this)
        mBinding.accountOb.setOnClickListener(this)
        mBinding.linkedNumberOb.setOnClickListener(this)
        mBinding.callSettingOb.setOnClickListener(this)
        mBinding.notificationSetOb.setOnClickListener(this)
        mBinding.ratesOb.setOnClickListener(this)
        mBinding.feedbackOb.setOnClickListener(this)
        mBinding.enjoyOb.setOnClickListener(this)
        mBinding.privacyPoclicyOb.setOnClickListener(this)
        mBinding.termOfUsOb.setOnClickListener(this)
        mBinding.signInGoogleLl.setOnClickListener(this)
        mBinding.logOffTv.setOnClickListener(this)
        mBinding.languageOb.setOnClickListener(this)
        // Opens the same subscription flow as the credit row in onClick.
        mBinding.manageSubOb.setOnClickListener {
            ServiceLoader.load(ISubModule::class.java).first().openSubscribeFlow(this, "Setting", false)
        }

        if (showGoogleLogin == false) {
            mBinding.signInGoogleLl.visibility = View.GONE
            mBinding.googleLayout.visibility = View.GONE
        }

        // The tip shows only when the saved temp number contains "#" and the user has no local
        // number; with the default "" it stays hidden.
        if (tempUserPhone.contains("#") && BaseApplication.instance.user.localNumber.isEmpty()) {
            mBinding.tempNumberTip.visibility = View.VISIBLE
        } else {
            mBinding.tempNumberTip.visibility = View.GONE
        }
        // The version name is cached in AppVersionCache after the first PackageManager lookup; if
        // the lookup throws, the label reads just "V".
        var versionName = AppVersionCache.versionName
        if (versionName == null) {
            versionName = try {
                val packageInfo = BaseApplication.instance.packageManager
                    .getPackageInfo(BaseApplication.instance.packageName, 0)
                packageInfo.versionName.also {
                    AppVersionCache.versionName = it
                }
            } catch (e: Exception) {
                ""
            }
        }
        mBinding.tvVersion.text = "V$versionName"
    }

    override fun layoutId(): Int = R.layout.activity_setting

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2 is handled. data, which may be null, goes to
        // loginVm.handleOneTapResult whatever resultCode is.
        if (requestCode == 2) {
            loginVm.handleOneTapResult(data, true)
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, so nothing happens.
        when (v?.id) {
            R.id.ivBack -> finish()
            R.id.creditLl -> {
                ServiceLoader.load(ISubModule::class.java).first().openSubscribeFlow(this, "Setting", false)
            }

            R.id.accountOb -> {
                AccountInfoActivity.start(this)
                EventRouter.instance.trackSimpleEvent("setting_account", null)
            }

            R.id.linkedNumberOb -> {
                BindPhoneActivity.start(this, "Setting")
                EventRouter.instance.trackSimpleEvent("setting_linked_number", null)
            }

            R.id.callSettingOb -> {
                // EventRouter.source is set after start returns and before setting_call is
                // tracked.
                CallSettingActivity.start(this).also {
                    EventRouter.source = "system setting"
                }
                EventRouter.instance.trackSimpleEvent("setting_call", null)
            }

            R.id.notificationSetOb -> {
                NotificationSetActivity.start(this)
                EventRouter.instance.trackSimpleEvent("setting_notication", null)
            }

            R.id.ratesOb -> {
                RatesActivity.start(this)
            }

            R.id.feedbackOb -> {
                FeedbackTypeActivity.start(this, PageFrom.SETTING)
            }

            R.id.enjoyOb -> {
                EnjoyActivity.start(this)
                EventRouter.instance.trackSimpleEvent("setting_love_app", null)
            }

            R.id.privacyPoclicyOb -> {
                AiWebViewActivity.launchInNewTask(
                    this,
                    getString(R.string.privacy_policy),
                    "https://www.dialer-site.example/epp"
                )
                EventRouter.instance.trackSimpleEvent("setting_pp", null)
            }

            R.id.termOfUsOb -> {
                AiWebViewActivity.launchInNewTask(
                    this,
                    getString(R.string.term_of_service),
                    "https://www.dialer-site.example/etos"
                )
                EventRouter.instance.trackSimpleEvent("setting_tos", null)
            }

            R.id.signInGoogleLl -> {
                loginVm.onGoogleLoginClick(v, "setting")
                EventRouter.instance.trackSimpleEvent("setting_link_google", null)
            }

            R.id.logOffTv -> {
                val dialogInfo = DialogInfo().apply {
                    title = getString(R.string.confirm_log_out)
                    hint = getString(R.string.if_you_log_out_your_message_history_will_be_cleared)
                    cancelText = getString(R.string.cancel)
                    confirmText = getString(R.string.log_out)
                }
                // The log out button (the dispatcher's onResult) logs out at the server in
                // settingVm's scope, so the screen stays open until the answer; on success the
                // guide starts again in a cleared task.
                DialogHelper.showHintDialog(this, dialogInfo, null, TaskDispatcher(this, 12))
            }

            R.id.languageOb -> {
                LanguageChangeActivity.start(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The stored language must match a supported entry on both language and countryCode. A
        // stored language with a different country code finds nothing and clears the subtitle, as
        // does an empty stored language.
        val tempSettingLan = BaseApplication.getPrefValue("dsKeyUserLanguage", "")
        if (!TextUtils.isEmpty(tempSettingLan as CharSequence?)) {
            val countryCode = BaseApplication.getPrefValue("dsKeyUserLanguageCountryCode", "")
            val find =
                LanguageHelper.getSupportedLanguages(this).find { it.language == tempSettingLan && it.countryCode == countryCode }
            if (find != null) {
                mBinding.languageOb.setSubTitleText(find.nameResId)
            } else {
                mBinding.languageOb.setSubTitleText("")
            }
        } else {
            mBinding.languageOb.setSubTitleText("")
        }
        refreshCredit()
    }

    fun refreshCredit() {
        // A null creditNum shows "0.00". Otherwise the value passes through Float and prints with
        // two decimals in the default locale, e.g. 3.5 becomes "3.50".
        val credit = BaseApplication.instance.user.creditNum?.toFloat() ?: 0f
        "${String.format("%.2f", credit.toDouble())}"
            .apply {
                mBinding.tvCredit.text = this
            }
    }

    companion object {
        /**
         * Writes LoginType.DEF into the user and redraws the signed-out block on the views
         * directly, without touching settingVm.loginType. With hasError it also shows a one-button
         * link-failed dialog whose confirm callback is empty.
         */
        fun resetLoginState(activity: SettingListActivity, hasError: Boolean) {
            val user = BaseApplication.instance.user
            user.loginType = LoginType.DEF.value
            BaseApplication.instance.user = user
            activity.mBinding.linkedNumberOb.setSubTitleText("")
            activity.mBinding.loginLayout.visibility = View.VISIBLE
            if (activity.showGoogleLogin == true) {
                activity.mBinding.signInGoogleLl.visibility = View.VISIBLE
            }
            activity.mBinding.logOffTv.visibility = View.GONE

            if (hasError) {
                val dialogInfo = DialogInfo().apply {
                    title = activity.getString(R.string.str_link_failed)
                    hint = activity.getString(R.string.str_link_failed_content)
                    confirmText = activity.getString(R.string.ok)
                }
                DialogHelper.showOneButtonDialog(activity, dialogInfo, null) {
                }
            }
        }

    }
}
