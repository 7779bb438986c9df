/*
 * Builds the account page: initView points the binding's click targets at this fragment, sets up
 * the Google one-tap client on the login view model, and shows or hides the FAQ row from the app's
 * me-page config and the stored language and country code. initObserver feeds four LiveData
 * sources through adapters, each with its own callback index. On each resume, onResume redraws the
 * credit balance and the profile block. When shouldCheckOnResume is set, it may also open the top
 * layout automatically, at most three times in total. Feature modules are looked up through
 * ServiceLoader at the moment they are needed, so each needs a registered provider or first()
 * throws.
 */
package ai.braw.aichat.ui.view

import app.ui.actions.IdleTask
import ai.braw.aichat.ui.NumberViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.PageFrom
import ai.braw.common.widget.DialogInfo
import ai.braw.setting.ui.login.LoginViewModel
import ai.braw.setting.ui.register.BindPhoneActivity
import app.analytics.EventRouter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import app.ble.callbacks.HiltFragmentBase
import app.ble.callbacks.MeFragmentCallback
import com.aiphone.secondphonenumber.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.ui.binding2.SettingsBaseBinding2
import app.dialog.DialogHelper
import java.util.ServiceLoader
import app.info.IAppModule
import app.info.INumberModule
import app.info.ISetting
import app.info.ISubModule
import app.chatsetting.broadcast.FunctionObserverAdapter
import app.phonenumber.dialog.PhoneNumberDialogs
import unnamed.getPrefValue
import app.util.LanguageHelper as LanguageChangeUtil
import app.util.PhoneNumberUtils2
import app.util.dataStore
import app.util.getPreference
import app.util.getStringRes
import app.util.intDpToPx
import app.util.putPreference
class MeFragment : HiltFragmentBase<NumberViewModel, SettingsBaseBinding2>(), View.OnClickListener {

    val loginViewModel by viewModels<LoginViewModel>()
    /**
     * Read once when the fragment is built. A missing "SHOW_GOOGLE_LOGIN" key gives null, which
     * the == true checks treat like false.
     */
    private val showGoogleLogin = ServiceLoader.load(
        IAppModule::class.java
    ).first().getFeatureFlags()["SHOW_GOOGLE_LOGIN"]

    /**
     * One-shot request for the automatic open in onResume, which clears it before deciding, so
     * each true value is acted on at most once.
     */
    var shouldCheckOnResume = false
    /**
     * Cached user snapshot; onClick and onResume read this copy, which is only replaced when
     * refreshUserProfile runs.
     */
    private var userInfo = BaseApplication.instance.user

    var firstLoad = true
    /**
     * Data store key for how many automatic opens have already happened across launches.
     */
    private val showMeFragmentPageCountKey = "showMeFragmentPageCount"
    override fun layoutId(): Int {
        return R.layout.fragment_me
    }

    override fun initVariableVmId(): Int {
        return 23
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        //showGoogleLogin 为true 添加lifecycleObserver
        if (showGoogleLogin == true) {
            // The login view model's observer is only tied to this lifecycle when the flag is
            // exactly true.
            lifecycle.addObserver(loginViewModel.lifecycleObserver)
        }
        // A null currentNumberExpired counts as not expired, so the section stays GONE.
        if (userInfo.currentNumberExpired == true) {
            mBinding.groupSection.visibility = View.VISIBLE
        } else {
            mBinding.groupSection.visibility = View.GONE
        }
        loginViewModel.oneTapClient = com.google.android.gms.auth.api.identity.Identity.getSignInClient(requireActivity())
        loginViewModel.bound = true

        mBinding.layoutTop.setOnClickListener(this)
        mBinding.layoutBottom.setOnClickListener(this)
        mBinding.optionBarThird.setOnClickListener(this)
        mBinding.optionBarSecond.setOnClickListener(this)
        mBinding.optionBarSixth.setOnClickListener(this)
        mBinding.optionBarFifth.setOnClickListener(this)
        mBinding.optionBarFirst.setOnClickListener(this)
        mBinding.labelThird.setOnClickListener(this)
        mBinding.labelFourth.setOnClickListener(this)
        mBinding.iconSecond.setOnClickListener(this)
        mBinding.iconFirst.setOnClickListener(this)
        val mCurrentLocale = LanguageChangeUtil.getAppLocale(requireContext())
        // Maps the locale to a language tag: "zh_CN" and "zh_CN_#Hans" give "zh-Hans", "en_US"
        // gives "en", and a bare "fr" stays "fr".
        val preSelectedLanguage = when (mCurrentLocale.toString()) {
            "zh_CN", "zh_CN_#Hans" -> "zh-Hans"
            else ->
                if (mCurrentLocale.toString().contains("_")) {
                    mCurrentLocale.toString().split("_")[0]
                } else {
                    mCurrentLocale.toString()
                }
        }
        // The locale-derived tag is only the fallback when no language is stored; a stored value
        // of another type fails the String cast.
        val language = BaseApplication.getPrefValue("dsKeyUserLanguage", preSelectedLanguage) as String
        val countryCode = BaseApplication.getPrefValue("dsKeyUserLanguageCountryCode", "US") as String
        val pageConfig = BaseApplication.instance.appConfig.mePageConfig
        val faqList = pageConfig?.faq ?: emptyList()
        val faqUrl = pageConfig?.faqUrl ?: ""
        // The FAQ row and its label need both a URL and a non-empty list of supported languages,
        // else both stay hidden.
        if (faqUrl.isEmpty()) {
            mBinding.optionBarFourth.visibility = View.GONE
            mBinding.labelSixth.visibility = View.GONE
        } else if (faqList.isEmpty()) {
            mBinding.optionBarFourth.visibility = View.GONE
            mBinding.labelSixth.visibility = View.GONE
        } else {
            // Picks the FAQ language and whether it is supported. A country code such as "ZH"
            // yields (faqList contains "zh-TW", "zh-TW"). Code "US" with language "en" yields
            // ("en" in faqList, "en").
            val (hasUsr, usr) = if (countryCode.startsWith("zh", ignoreCase = true)) {
                if (countryCode.isEmpty()) {
                    val hasZhHans = faqList.contains("zh") || faqList.contains("zh-Hans")
                    hasZhHans to ("zh-Hans")
                } else {
                    faqList.contains("zh-TW") to ("zh-TW")
                }
            } else {
                faqList.contains(language) to (language)
            }
            if (hasUsr) {
                mBinding.optionBarFourth.visibility = View.VISIBLE
                mBinding.labelSixth.visibility = View.VISIBLE
            } else {
                mBinding.optionBarFourth.visibility = View.GONE
                mBinding.labelSixth.visibility = View.GONE
            }
            // The listener is attached even when the row ends up GONE, and it opens the FAQ in the
            // language chosen above.
            mBinding.optionBarFourth.setOnClickListener {
                ServiceLoader.load(ISetting::class.java).first().openFaq(
                    requireContext(), usr
                )
            }
        }
    }

    override fun initObserver() {
        // Each observation is bound to this fragment's lifecycle, so callbacks stop when it is
        // destroyed; the second MeFragmentCallback argument (0 to 3) tells the four sources apart.
        mViewModel.numberListLiveData.observe(this, FunctionObserverAdapter(20, MeFragmentCallback(this, 0)))
        BaseApplication.instance.userInfo.observe(this, FunctionObserverAdapter(20, MeFragmentCallback(this, 1)))
        BaseApplication.instance.linkGoogleResultLiveData.observe(this, FunctionObserverAdapter(20, MeFragmentCallback(this, 2)))
        mViewModel.simCountLiveData.observe(this, FunctionObserverAdapter(20, MeFragmentCallback(this, 3)))
    }

    /**
     * Dispatches on view id; an id not listed here, including a null view, is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.feedback -> ServiceLoader.load(
                ISetting::class.java
            ).first().openFeedback(
                requireActivity(), PageFrom.SETTING
            )
            R.id.aiAutoReply -> {
                EventRouter.instance.trackSimpleEvent(
                    "num_reply_btn", null
                )
                // The path depends on how many numbers the cached user has: none opens the
                // purchase flow, one is sent to subscription management if expired or to
                // auto-reply if not, and several open a picker first.
                if (userInfo.numberList.isEmpty()) {
                    val subModule = ServiceLoader.load(INumberModule::class.java).first()
                    subModule.openNumberPurchase(requireActivity(), false)
                } else if (userInfo.numberList.size == 1) {
                    val numsDbBean = userInfo.numberList.firstOrNull()
                    if (numsDbBean?.isExpiredNum() == true) {
                        val subModule = ServiceLoader.load(ISubModule::class.java).first()
                        subModule.toManageSubscribePage(
                            requireActivity(),
                            "numberFragmentReply"
                        )
                    } else {
                        val numberModule = ServiceLoader.load(INumberModule::class.java).first()
                        numberModule.openAutoReply(
                            requireActivity(),
                            PhoneNumberUtils2.digitsOnly(userInfo.numberList.firstOrNull()?.phNum ?: "")
                        )
                    }
                } else {
                    PhoneNumberDialogs.showSenderDialog(
                        requireActivity(),
                        recipientName = "",
                        numberList = userInfo.numberList.map { it.phNum ?: "" }) {
                        val numberModule = ServiceLoader.load(INumberModule::class.java).first()
                        //跳回复页
                        numberModule.openAutoReply(requireActivity(), PhoneNumberUtils2.digitsOnly(it))
                    }
                }
            }
            R.id.manageNumbersOb -> ServiceLoader.load(
                INumberModule::class.java
            ).first().openManageNumbers(requireActivity())
            R.id.callSettingOb -> ServiceLoader.load(ISetting::class.java).first().openAppSettings(requireContext())
            R.id.tv_gold_count, R.id.img_setting -> {
                val subModule = ServiceLoader.load(ISubModule::class.java).first()
                subModule.toGetCreditsPage(requireContext(), "me")
            }
            R.id.img_banner_bg, R.id.tv_continue -> {
                // This preference is written before the subscription module is opened.
                BaseApplication.instance.dataStore.putPreference(
                    "showclienttypt", 11
                )
                val loadSubModule = ServiceLoader.load(ISubModule::class.java).first()

                subscription.loadSubModule(loadSubModule, requireContext(), "me")
                EventRouter.instance.trackSimpleEvent(
                    "psub_enter_click", null
                )
            }
            R.id.linkedNumberOb -> {
                BindPhoneActivity.start(requireContext(), "Setting")
                EventRouter.instance.trackSimpleEvent(
                    "setting_linked_number", null
                )
            }

            R.id.about -> ServiceLoader.load(
                ISetting::class.java
            ).first().openAbout(requireActivity())

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Credits and profile are redrawn on every resume, so changes made on other screens show
        // when the user comes back.
        updateCreditText()
        refreshUserProfile()

        // 检查是否需要自动弹出窗口
        if (shouldCheckOnResume) {
            shouldCheckOnResume = false
            // Auto-open only applies to a user whose number is not expired, who is not signed in
            // with Google and who has no local number.
            if (userInfo.currentNumberExpired != true
                && !userInfo.isGoogleLogin()
                && userInfo.getLocalNumber().isEmpty()
            ) {

                // The count defaults to 0. Stored values 0, 1 and 2 each trigger a click and are
                // raised to 1, 2 and 3; at 3 nothing happens.
                val totalCount =
                    BaseApplication.instance.dataStore.getPreference(showMeFragmentPageCountKey, 0) as Int

                // 最多自动弹出3次
                if (totalCount < 3) {
                    // Runs the same path as a real tap on the top layout, through its click
                    // listener.
                    mBinding.layoutTop.performClick()

                    // 更新次数
                    BaseApplication.instance.dataStore.putPreference(showMeFragmentPageCountKey, totalCount + 1)
                }
            }
        }
    }

    /**
     * With an empty string it shows the "set caller id" and "unverified" state; otherwise it shows
     * "my caller id" with the number. It returns before touching the views when they already show
     * that state.
     */
    fun updateCallerIdText(callerIdStr: String) {
        if (callerIdStr.isEmpty()) {
            // In the empty case only the first label is compared, so a matching first label skips
            // restyling the second.
            if (mBinding.labelFirst.text !=
                getStringRes(R.string.set_caller_id)
            ) {
                mBinding.labelFirst.text =
                    getStringRes(R.string.set_caller_id)
                // The warning state caps the second label at 80dp; the number state lifts the cap
                // with Int.MAX_VALUE.
                mBinding.labelSecond.maxWidth = requireContext().intDpToPx(80)
            } else {
                return
            }
            val drawableStart = androidx.core.content.ContextCompat.getDrawable(
                requireContext(),
                R.drawable.icon_warn_white
            )
            with(mBinding.labelSecond) {
                setCompoundDrawablesWithIntrinsicBounds(
                    drawableStart, null, null, null
                )
                compoundDrawablePadding = requireContext().intDpToPx(4)
                text = getStringRes(R.string.unverified)
                setTextColor(Color.parseColor("#FFFF3B30"))
            }
        } else {
            // Here the second label is compared too, so a changed number with the same heading is
            // still redrawn.
            if (mBinding.labelFirst.text !=
                getStringRes(R.string.my_caller_id) || mBinding.labelSecond.text != callerIdStr
            ) {
                mBinding.labelFirst.text =
                    getStringRes(R.string.my_caller_id)
                mBinding.labelSecond.maxWidth = Int.MAX_VALUE
            } else {
                return
            }

            with(mBinding.labelSecond) {
                // Clears the warning icon left by the unverified state.
                setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
                text = callerIdStr
                setTextColor(Color.parseColor("#FF00CABF"))
            }
        }
    }


    /**
     * Chooses one of four layouts from two facts: whether a local number exists and whether the
     * user is signed in with Google. It reloads the cached user first, so later clicks see fresh
     * data.
     */
    fun refreshUserProfile() {
        userInfo = BaseApplication.instance.user

        // Google登录 且 绑定号码：显示头像 + 用户名 + 绑定号码
        if (userInfo.getLocalNumber().isNotEmpty() && userInfo.isGoogleLogin()) {
            // The stored "user_avatar" preference is used only when extInfo or its URL is null.
            val userAvatarUrl =
                BaseApplication.instance.user.extInfo?.aiHeadPortraitUrl
                    ?: BaseApplication.getPrefValue("user_avatar", "") as String


            // An empty URL from either source leaves the avatar view's visibility as it was.
            if (!TextUtils.isEmpty(userAvatarUrl)) {
                mBinding.iconThird.visibility = View.VISIBLE
                Glide.with(this)
                    .load(userAvatarUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(mBinding.iconThird)
            }

            // A blank user name falls back to "AIPhone " followed by the user code.
            val userName = BaseApplication.instance.user.userName.takeIf { it.isNotEmpty() } ?: run {
                "AIPhone ${BaseApplication.instance.user.extInfo?.aiUCode}"
            }
            mBinding.labelUserName.apply {
                text = userName
                // Removes any icon the sign-in states put on this label.
                setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
            }
            mBinding.labelFifth.visibility = View.GONE
            updateCallerIdText(
                PhoneNumberUtils2.formatInternational(
                    userInfo.getLocalAreaCode() + userInfo.getLocalNumber(), true
                )
            )

        } else if (userInfo.getLocalNumber().isEmpty() && !userInfo.isGoogleLogin()) {
            // 未登录Google且未绑定号码：提示Google登录
            mBinding.iconThird.visibility = View.GONE

            with(mBinding.labelUserName) {
                text = getStringRes(R.string.str_sign_in_google)
                // 有有效订阅时显示警告图标
                val drawableStart = if (userInfo.hasEffectiveSubscribe()) {
                    androidx.core.content.ContextCompat.getDrawable(
                        requireContext(), R.drawable.icon_warn_white
                    )
                } else {
                    null
                }
                // The icon goes in the end (right) position, not the start.
                setCompoundDrawablesWithIntrinsicBounds(
                    null, null, drawableStart, null
                )
                // Padding is only set when there is an icon, so without one the label keeps
                // whatever padding it had before.
                drawableStart?.let {
                    compoundDrawablePadding = requireContext().intDpToPx(4)
                }
            }

            mBinding.labelFifth.visibility = View.VISIBLE
            updateCallerIdText("")

        } else if (userInfo.getLocalNumber().isNotEmpty()) {
            // 仅绑定号码(未登录Google)：提示Google登录并显示号码
            mBinding.iconThird.visibility = View.GONE

            with(mBinding.labelUserName) {
                text = getStringRes(R.string.str_sign_in_google)
                // 有有效订阅时显示警告图标
                val drawableStart = if (userInfo.hasEffectiveSubscribe()) {
                    androidx.core.content.ContextCompat.getDrawable(
                        requireContext(), R.drawable.icon_warn_white
                    )
                } else {
                    null
                }

                setCompoundDrawablesWithIntrinsicBounds(
                    null, null, drawableStart, null
                )
                drawableStart?.let {
                    compoundDrawablePadding = requireContext().intDpToPx(4)
                }
            }
            mBinding.labelFifth.visibility = View.VISIBLE
            updateCallerIdText(
                PhoneNumberUtils2.formatInternational(
                    userInfo.getLocalAreaCode() + userInfo.getLocalNumber(), true
                )
            )

        } else {
            // 仅Google登录时(未绑定号码)：显示用户名 + UCode
            val userAvatarUrl =
                BaseApplication.instance.user.extInfo?.aiHeadPortraitUrl
                    ?: BaseApplication.getPrefValue("user_avatar", "") as String


            if (!TextUtils.isEmpty(userAvatarUrl)) {
                mBinding.iconThird.visibility = View.VISIBLE
                Glide.with(this)
                    .load(userAvatarUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(mBinding.iconThird)
            }

            val userName = BaseApplication.instance.user.userName.takeIf { it.isNotEmpty() } ?: run {
                "AIPhone ${BaseApplication.instance.user.extInfo?.aiUCode}"
            }
            mBinding.labelUserName.apply {
                text = userName
                setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
            }
            mBinding.labelFifth.visibility = View.GONE
            // Caller ID is shown as unverified because there is no bound number in this state.
            updateCallerIdText("")
        }

    }

    // 刷新信用点文字
    fun updateCreditText() {
        // A null credit count shows as 0.
        val creatNum = BaseApplication.instance.user.creditNum?.toFloat() ?: 0.0f
        // 保持两位小数
        mBinding.labelFourth.text = String.format("%.2f", creatNum.toDouble())

    }

    companion object {
        @JvmStatic
        fun MeFragment.showLinkFailedDialog(show: Boolean) {
            if (show) {
                val dialogInfo: DialogInfo = DialogInfo().apply {
                    this.title = getString(R.string.str_link_failed)
                    this.hint = getString(R.string.str_link_failed_content)
                    this.confirmText = getString(R.string.ok)
                }
                // A one-button dialog with no click handler; the OK text just dismisses it through
                // DialogHelper.
                DialogHelper.showOneButtonDialog(
                    requireActivity(), dialogInfo, null, IdleTask(5)
                )
            }
        }
    }
}
