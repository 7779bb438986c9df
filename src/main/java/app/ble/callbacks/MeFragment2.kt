/*
 * Drives the profile tab: initView wires the number list, the FAQ row and the option rows once,
 * then the header is repainted from the application's current user whenever the fragment resumes
 * or the view model's resultLiveData emits. updateUserInfo picks one of four membership cards
 * (none, basic, pro, expired) by toggling the same eight views, then rebuilds the number list
 * through updateNumberList into the shared lazy adapter. The FAQ row appears only when the app
 * config has a FAQ URL and its FAQ list contains the language resolved from stored preferences.
 * checkSubscriptionAction and handleApPls turn the first plan's status, type and phone-slot fields
 * into a route to the number chooser or the upgrade page. Every view access casts mBinding to
 * ProfileBaseBinding.
 */
package app.ble.callbacks

import unnamed.loadService

import ai.braw.aichat.ui.MeFragmentViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.NumberDetailInfoModel
import ai.braw.common.model.UserInfo
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.PhoneNumberUtils2
import app.util.getDataStore2
import app.util.getPreference
import app.util.floatDpToPx
import app.util.LanguageHelper
import app.analytics.EventRouter
import app.info.INumberModule
import app.info.ISubModule
import app.ui.binding2.ProfileBaseBinding
import com.aiphone.secondphonenumber.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.network3.ApiService
import javax.inject.Inject

class MeFragment2 : MeFragment<MeFragmentViewModel, ProfileBaseBinding>(),
    android.view.View.OnClickListener {
    @Inject
    lateinit var commonService: ApiService

    @JvmField
    var pageHelper: Any? = null
    /**
     * The adapter is created on the first read of value, so the RecyclerView set up in initView
     * and the list submitted in updateNumberList share one instance.
     */
    @JvmField
    val adapter = lazy(NotificationListAdapterSupplier(this))
    @JvmField
    val dimFactor = 0.5f
    @JvmField
    val maxAlpha = 255
    @JvmField
    val avatarSize = BaseApplication.getInstance().floatDpToPx(47f).toFloat()
    @JvmField
    val bigAvatarSize = BaseApplication.getInstance().floatDpToPx(60f)
    @JvmField
    val spacing = BaseApplication.getInstance().floatDpToPx(10f)
    override fun initVariableVmId(): kotlin.Int {
        return 23
    }

    override fun layoutId(): kotlin.Int {
        return R.layout.me_fragment_new_layout
    }

    override fun initView(view: android.view.View, savedInstanceState: android.os.Bundle?) {

        (mBinding as ProfileBaseBinding).manageNumbersBinding.recyclerView.apply {
            isNestedScrollingEnabled = false
            adapter = this@MeFragment2.adapter.value
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Normalises the locale string before it is used as the default FAQ language. For example,
        // "zh_CN_#Hans" and "zh_CN" become "zh-Hans", "en_US" becomes "en", a bare "fr" stays as
        // it is, and "zh_TW" becomes "zh".
        var userLanguage: String = LanguageHelper.getAppLocale(requireContext()).toString()
        // 处理中文语言代码映射
        when (userLanguage) {
            "zh_CN_#Hans","zh_CN" -> {
                userLanguage = "zh-Hans"
            }
            else -> {
                // 如果包含下划线，取下划线前面的部分
                if (userLanguage.contains("_")) {
                    userLanguage = userLanguage.split("_")[0]
                }
            }
        }

        // A stored language preference wins over the device-derived code, which is only the
        // default. The country code falls back to "US" when nothing is stored.
        val savedLanguage = (getPrefValue(BaseApplication, "dsKeyUserLanguage", userLanguage) as String)
        val countryCode = (getPrefValue(BaseApplication, "dsKeyUserLanguageCountryCode", "US") as String)
        val mePageConfig = BaseApplication.getInstance().appConfig.mePageConfig
        val faqList = mePageConfig?.faq ?: emptyList()
        val faqUrl =  mePageConfig?.faqUrl ?: ""
        // Both FAQ views are hidden when the config has no FAQ URL, when it has an empty FAQ list,
        // or when no match is found below. When they are hidden, the FAQ click listener is not
        // attached at all.
        if (faqUrl.isEmpty()) {
            (mBinding as ProfileBaseBinding).thirdOptionBar.visibility = View.GONE
            (mBinding as ProfileBaseBinding).sixthLayout.visibility = View.GONE
        }else{
        if (faqList.isEmpty()) {
            (mBinding as ProfileBaseBinding).thirdOptionBar.visibility = View.GONE
            (mBinding as ProfileBaseBinding).sixthLayout.visibility = View.GONE
        } else {
        // 步骤2：根据当前语言查找匹配的faq配置
        // 步骤3：处理语言匹配逻辑
        val (contains,faqLanguage) =
            if (countryCode?.startsWith("zh", ignoreCase = true) == true) {
                // 中文地区特殊处理
                if (countryCode == "") {
                    val containsZh = faqList.contains("zh") || faqList.contains("zh-Hans")
                    Pair(containsZh,"zh-Hans")
                } else {
                    val containsZhTW = faqList.contains("zh-TW")
                        Pair(containsZhTW,"zh-TW")
                }
            } else {
                // 其他语言直接查找匹配
                val containsFaq = faqList.contains(savedLanguage)
                // Outside the zh branch, the language must appear in faqList exactly. With
                // savedLanguage "fr" and faqList ["en","fr"], the pair is (true, "fr") and both
                // FAQ views show. With "pt", the pair is (false, "pt") and both are hidden, though
                // the listener still receives the pair.
                Pair(containsFaq, savedLanguage)
            }

        // 步骤4：根据匹配结果显示/隐藏选项
        if (contains) {
            // 找到匹配的faq配置
            (mBinding as ProfileBaseBinding).thirdOptionBar.visibility = View.VISIBLE
            (mBinding as ProfileBaseBinding).sixthLayout.visibility = View.VISIBLE
        } else {
            // 没有找到匹配的faq配置
            (mBinding as ProfileBaseBinding).thirdOptionBar.visibility = View.GONE
            (mBinding as ProfileBaseBinding).sixthLayout.visibility = View.GONE
        }

        (mBinding as ProfileBaseBinding).thirdOptionBar.setOnClickListener(FaqOptionClickListener(Pair(contains,faqLanguage),this,mePageConfig))
        }
        }
            (mBinding as ProfileBaseBinding).secondLayout.setOnClickListener(SettingsClickListener(this, 0))

            (mBinding as ProfileBaseBinding).frameLayout.setOnClickListener(SettingsClickListener(this, 1))
            (mBinding as ProfileBaseBinding).ratioLayout.setOnClickListener(SettingsClickListener(this, 2))
            (mBinding as ProfileBaseBinding).manageNumbersBinding.firstLayout.setOnClickListener(SettingsClickListener(this, 3))
            (mBinding as ProfileBaseBinding).secondOptionBar.setOnClickListener(SettingsClickListener(this, 4))
            (mBinding as ProfileBaseBinding).fifthOptionBar.setOnClickListener {}
            (mBinding as ProfileBaseBinding).fourthOptionBar.setOnClickListener(SettingsClickListener(this, 5))
            (mBinding as ProfileBaseBinding).firstOptionBar.setOnClickListener(SettingsClickListener(this, 6))
            (mBinding as ProfileBaseBinding).scrollView.setOnScrollChangeListener(HeaderScrollListener(this))
            (mBinding as ProfileBaseBinding).sixthOptionBar.setOnClickListener(SettingsClickListener(this, 7))
        // The three subscribe buttons are looked up inside their card layouts. findViewById can
        // return null, hence the ?.post calls. post defers the gradient until the view's message
        // queue runs the task, after initView has returned.
        val gradientText = (mBinding as ProfileBaseBinding).unsubscribedLayout.findViewById<TextView>(R.id.btnUnSub)

        // 设置渐变色
        gradientText?.post {
             gradientText.setGradientColors(
                intArrayOf(
                    0XFFEB6BFF.toInt(),
                    0XFF6971FF.toInt()
                )
            )
        }

        // Same two-colour gradient as the unsubscribed button, applied to the button in the
        // basic-member card.
        val firstgradient = (mBinding as ProfileBaseBinding).firstLayout.findViewById<TextView>(R.id.btnBaseSub)

        // 设置渐变色
        firstgradient?.post {
             firstgradient.setGradientColors(
                 intArrayOf(
                     0XFFEB6BFF.toInt(),
                      0XFF6971FF.toInt())
            )
        }

        // Same gradient again, for the button found under secondDivider.
        val secondgradient = (mBinding as ProfileBaseBinding).secondDivider.findViewById<TextView>(R.id.btnexpireSub)

        // 设置渐变色
        secondgradient?.post {
             secondgradient.setGradientColors(
                 intArrayOf(
                     0XFFEB6BFF.toInt(),
                      0XFF6971FF.toInt())
            )
        }
    }
    /**
     * Repaints the header, the membership card and the number list from BaseApplication's current
     * user. It is called from onResume and on every resultLiveData emission, so each call sets
     * every visibility it touches rather than relying on an earlier state.
     */
    @SuppressLint("SetTextI18n")
    fun updateUserInfo() {

        (mBinding as ProfileBaseBinding).bottomDivider.visibility = if (getPreference(getDataStore2(BaseApplication.getInstance()), "record_into_account", false) as Boolean) {
            View.GONE
        } else {
            View.VISIBLE
        }
        val user = BaseApplication.getInstance().user
        user.hasEffectiveSubscribe()
        (mBinding as ProfileBaseBinding).userNameText.text =
        user.userName.ifEmpty {
            "ap.user${user.extInfo?.aiUCode?.takeLast(4).orEmpty()}"
        }
        (mBinding as ProfileBaseBinding).idText.text = "ID: ${user.extInfo?.aiUCode}"

        // The stored "user_avatar" preference is consulted only when the server URL is null. An
        // empty server URL skips it, and then nothing is loaded, so secondImage keeps its current
        // drawable.
        val avatarUrl = BaseApplication.getInstance().user.extInfo?.aiHeadPortraitUrl ?: (getPrefValue(BaseApplication, "user_avatar", "") as String)

        if (avatarUrl.isNotEmpty()) {
            // Glide is bound to this fragment's lifecycle, shows the default avatar while loading,
            // and crops the result to a circle.
            val circularRequestBuilder = Glide.with(this)
                .load(avatarUrl)
                .placeholder(R.drawable.icon_me_user_avatar) // 占位图
            circularRequestBuilder.apply(RequestOptions.circleCropTransform())
                .into((mBinding as ProfileBaseBinding).secondImage)
        }

        // Chooses among four cards. No plans gives the unsubscribed card. Plans with an effective
        // subscription give the basic or pro card. Plans without one give the expired card. Each
        // branch sets the same eight visibilities: unsubscribedLayout for none, firstLayout and
        // titleText for basic, fifthLayout and fourthText for pro, and fourthLayout and fifthText
        // for expired.
        if(BaseApplication.getInstance().user.apPls.isEmpty()){
            (mBinding as ProfileBaseBinding).thirdImage.setImageResource(R.drawable.me_vip_none_bg)
            // 设置渐变色
            (mBinding as ProfileBaseBinding).gradientText.setGradientColors(
                0XFFEAEAFF.toInt(), //起始色
                0XFFE6FCFD.toInt()   //终止色
            )
            (mBinding as ProfileBaseBinding).fourthImage.setImageResource(R.drawable.me_vip_none)
            (mBinding as ProfileBaseBinding).gradientText.setText(app.util.getStringRes(R.string.me_vip_none_name))
            (mBinding as ProfileBaseBinding).firstImage.setImageResource(R.drawable.icon_head_vip_none)

            (mBinding as ProfileBaseBinding).fourthImage.visibility = View.GONE
            (mBinding as ProfileBaseBinding).unsubscribedLayout.visibility = View.VISIBLE
            (mBinding as ProfileBaseBinding).firstLayout.visibility = View.GONE
            (mBinding as ProfileBaseBinding).fifthLayout.visibility = View.GONE
            (mBinding as ProfileBaseBinding).fourthLayout.visibility = View.GONE
            (mBinding as ProfileBaseBinding).titleText.visibility = View.GONE
            (mBinding as ProfileBaseBinding).fourthText.visibility = View.GONE
            (mBinding as ProfileBaseBinding).fifthText.visibility = View.GONE
        }else{
            if(BaseApplication.getInstance().user.hasEffectiveSubscribe()){

                // Any effective subscription that isBasicSubscribe does not report as basic gets
                // the pro card.
                if(user.isBasicSubscribe()){
                    (mBinding as ProfileBaseBinding).thirdImage.setImageResource(R.drawable.me_vip_basic_bg)
                    // 设置渐变色
                    (mBinding as ProfileBaseBinding).gradientText.setGradientColors(
                        0XFFEEECFF.toInt(), //起始色
                        0XFFCDE9FF.toInt() //终止色
                    )
                    (mBinding as ProfileBaseBinding).fourthImage.setImageResource(R.drawable.me_vip_basic)
                    (mBinding as ProfileBaseBinding).gradientText.setText(app.util.getStringRes(R.string.me_vip_basic_name))
                    (mBinding as ProfileBaseBinding).firstImage.setImageResource(R.drawable.icon_head_vip_basic)

                    (mBinding as ProfileBaseBinding).fourthImage.visibility = View.VISIBLE
                    (mBinding as ProfileBaseBinding).unsubscribedLayout.visibility = View.GONE
                    (mBinding as ProfileBaseBinding).firstLayout.visibility = View.VISIBLE
                    (mBinding as ProfileBaseBinding).fifthLayout.visibility = View.GONE
                    (mBinding as ProfileBaseBinding).fourthLayout.visibility = View.GONE
                    (mBinding as ProfileBaseBinding).titleText.visibility = View.VISIBLE
                    (mBinding as ProfileBaseBinding).fourthText.visibility = View.GONE
                    (mBinding as ProfileBaseBinding).fifthText.visibility = View.GONE
                }else{
                    (mBinding as ProfileBaseBinding).thirdImage.setImageResource(R.drawable.me_vip_pro_bg)
                    // 设置渐变色
                    (mBinding as ProfileBaseBinding).gradientText.setGradientColors(
                        0XFFFEFFC7.toInt(), //起始色
                        0XFFDAFFE9.toInt() //终止色
                    )
                    (mBinding as ProfileBaseBinding).fourthImage.setImageResource(R.drawable.me_vip_pro)
                    (mBinding as ProfileBaseBinding).gradientText.setText(app.util.getStringRes(R.string.me_vip_pro_name))
                    (mBinding as ProfileBaseBinding).firstImage.setImageResource(R.drawable.icon_head_vip_pro)

                    (mBinding as ProfileBaseBinding).fourthImage.visibility = View.VISIBLE
                    (mBinding as ProfileBaseBinding).unsubscribedLayout.visibility = View.GONE
                    (mBinding as ProfileBaseBinding).firstLayout.visibility = View.GONE
                    (mBinding as ProfileBaseBinding).fifthLayout.visibility = View.VISIBLE
                    (mBinding as ProfileBaseBinding).fourthLayout.visibility = View.GONE
                    (mBinding as ProfileBaseBinding).titleText.visibility = View.GONE
                    (mBinding as ProfileBaseBinding).fourthText.visibility = View.VISIBLE
                    (mBinding as ProfileBaseBinding).fifthText.visibility = View.GONE
                }

            }else{

                (mBinding as ProfileBaseBinding).firstImage.setImageResource(R.drawable.icon_head_vip_none)

                // 设置渐变色
                (mBinding as ProfileBaseBinding).thirdImage.setImageResource(R.drawable.me_vip_none_bg_expire)
                (mBinding as ProfileBaseBinding).gradientText.setGradientColors(
                    0XFFEAEAFF.toInt(), //起始色
                    0XFFE6FCFD.toInt()   //终止色
                )

                (mBinding as ProfileBaseBinding).gradientText.setText(getString(if(BaseApplication.getInstance().user.apPls.getOrNull(0)?.productLevel == 1)  R.string.basic_member_management else  R.string.pro_member_management ))


                (mBinding as ProfileBaseBinding).fourthImage.visibility = View.GONE
                (mBinding as ProfileBaseBinding).unsubscribedLayout.visibility = View.GONE
                (mBinding as ProfileBaseBinding).firstLayout.visibility = View.GONE
                (mBinding as ProfileBaseBinding).fifthLayout.visibility = View.GONE
                (mBinding as ProfileBaseBinding).fourthLayout.visibility = View.VISIBLE
                (mBinding as ProfileBaseBinding).titleText.visibility = View.GONE
                (mBinding as ProfileBaseBinding).fourthText.visibility = View.GONE
                (mBinding as ProfileBaseBinding).fifthText.visibility = View.VISIBLE

                // first() cannot throw here, because this branch is only reached when apPls is
                // non-empty. apEdTm is read as seconds since the epoch, and null becomes 0. The
                // date is taken in the device's time zone.
                val expirationTimestamp = BaseApplication.getInstance().user.apPls.first().apEdTm
                val localDate: LocalDate = Instant.ofEpochSecond(expirationTimestamp?.toLong() ?: 0).atZone(
                    ZoneId.systemDefault()).toLocalDate()
                // The month name is always English, whatever the app locale.
                val month = localDate.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
                val day = localDate.dayOfMonth
                // Ordinal suffix: 11, 12 and 13 take "th" before the last-digit rule. So 1, 21 and
                // 31 get "st", 2 and 22 get "nd", 3 and 23 get "rd", and everything else gets
                // "th". Timestamp day 22 of March gives "March 22nd".
                val suffix = if (day in 11..13) "th" else {
                    when (day % 10) {
                        1 -> "st"
                        2 -> "nd"
                        3 -> "rd"
                        else -> "th"
                    }
                }
                val dateFormatted = "$month $day$suffix"

                // The date is inserted into a localised string, but the bold span length comes
                // from "Due " plus the date. "Due March 22nd" is 14 characters, so the first 14
                // characters of the formatted string are bolded, whatever its wording.
                val me_vip_none_name_expired_subtitle1 = getContext()?.getString(R.string.me_vip_none_name_expired_subtitle1, dateFormatted)
                val text = "Due ".plus(dateFormatted)
                val spannable = SpannableString(me_vip_none_name_expired_subtitle1)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                (mBinding as ProfileBaseBinding).thirdText.text = spannable
            }
        }
        // The number list is rebuilt on every header refresh. After 500 ms, a coroutine tied to
        // the fragment's lifecycle scrolls the list back to item 0 with no offset.
        updateNumberList()
        lifecycleScope.launch {
            delay(500)
            val layoutManager = (mBinding as ProfileBaseBinding).manageNumbersBinding.recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }
    @Synchronized
    fun updateNumberList() {
        val user = BaseApplication.getInstance().user;
        var sortedPhoneNoList = mutableListOf<NumberDetailInfoModel>()
        val phoneNumberList = user.aiNumber;
        if (!phoneNumberList.isNullOrEmpty()) {
            phoneNumberList.forEach {phoneNumber->
                val numberDetail = user.phoneDetailList.firstOrNull { it?.phNum == phoneNumber } ?: return@forEach
                val numberDetailInfoModel = NumberDetailInfoModel(numberDetail.fSwitch,numberDetail.vmSwitch,numberDetail.sliFlag,numberDetail.showName,numberDetail.phNum,numberDetail.isExpiredNum(),numberDetail.gTime)
                sortedPhoneNoList.add(numberDetailInfoModel)
            }
            // Duplicates are removed by the digits-only form of phNum, keeping the first one seen,
            // so differently formatted copies of one number collapse. Entries with a null phNum
            // all share the null key and collapse to one. The survivors are then ordered by
            // NumberGTimeComparator.
            sortedPhoneNoList = sortedPhoneNoList.distinctBy { it.phNum?.let { phNum -> PhoneNumberUtils2.digitsOnly(phNum) } }.sortedWith(
                NumberGTimeComparator()).toMutableList()
            // A placeholder row with an empty phNum is appended after sorting, so it is always
            // last. It is added whenever the count is not exactly 3: two numbers give 3 rows,
            // three give 3, and four give 5. If no detail matched, the list holds only the
            // placeholder.
            if(sortedPhoneNoList.size != 3){
                val numberDetailInfoModel = NumberDetailInfoModel(phNum = "")
                sortedPhoneNoList.add(numberDetailInfoModel)
            }
        }else{
            // With a null or empty aiNumber, the list is just the single placeholder row.
            val numberDetailInfoModel = NumberDetailInfoModel(phNum = "")
            sortedPhoneNoList.add(numberDetailInfoModel)
        }
        adapter.value.submitList(sortedPhoneNoList)
    }


    @SuppressLint("SetTextI18n")

    override fun onClick(v: View?) {

    }

    /**
     * At most one route runs. Not subscribed (first plan's apSts is not "1") or type "2" goes to
     * handleApPls. Type "3" depends on apMulPh. An unsubscribed user has type "", so the second if
     * never fires for them.
     */
    override fun checkSubscriptionAction() {
        val user = BaseApplication.getInstance().user
        val hasSubscription = user.apPls.firstOrNull()?.apSts == "1"
        val apPlsType = if (hasSubscription) {
            user.apPls.firstOrNull()?.apTp ?: ""
        } else ""

        if (!hasSubscription || apPlsType == "2") {
            handleApPls(user)
        }

        if (apPlsType == "3") {
            // For type "3" with apMulPh 1, the comma-separated apPhNum is counted: "111" counts 1,
            // "111,222" counts 2, and null or empty counts 0. A count of at least 1 opens the
            // upgrade page with source "clickNewNumber", and 0 opens the number chooser. An
            // apMulPh above 1 defers to handleApPls, and 0 does nothing.
            val mulPhCount = user.apPls.firstOrNull()?.apMulPh ?: 0
            if (mulPhCount == 1) {
                val phNumCount = user.apPls.firstOrNull()?.apPhNum?.takeIf { it.isNotEmpty() }
                    ?.split(",")?.size ?: 0
                if (phNumCount >= mulPhCount) {
                    loadService(ISubModule::class.java).toSubscribeUpgradePage(requireContext(), "clickNewNumber")
                } else {
                    loadService(INumberModule::class.java).openNumberChooserIfAllowed(requireContext())
                }
            } else if (mulPhCount > 1) {
                handleApPls(user)
            }
        }
    }


    /**
     * Uses the same subscription test as checkSubscriptionAction: the first plan exists and its
     * apSts is "1". With that status, the when takes the chooser branch. Without a subscription,
     * the number chooser is opened as well.
     */
    fun handleApPls(user: UserInfo) {
        val hasSubscription = user.apPls.isNotEmpty() && user.apPls.first().apSts == "1"
        if (hasSubscription) {
            // 有订阅，判断 apSts 是否为 1
            when (user.apPls.firstOrNull()?.apSts) {
                "1" -> {
                    // 引导用户选择新号码
                    loadService(INumberModule::class.java).openNumberChooserIfAllowed(requireContext())
                }

                else -> {
                    // 跳转订阅升级页面
                    loadService(ISubModule::class.java).toSubscribeUpgradePage(requireContext(), "clickNewNumberImgDiamondHide")
                }
            }
        } else {
            // 无订阅：引导选择新号码
            loadService(INumberModule::class.java).openNumberChooserIfAllowed(requireContext())
        }
    }

    override fun onResume() {
        super.onResume()
        // updateUserInfo runs synchronously first with the user data already held.
        // loadPhoneDetails then runs in a lifecycle-scoped coroutine, and the page view is
        // reported with "Subscribed" or "NotSubscribed".
        updateUserInfo()
        lifecycleScope.launch { loadPhoneDetails() }
        val userType = if(BaseApplication.getInstance().user.hasEffectiveSubscribe()) "Subscribed" else "NotSubscribed"
        EventRouter.instance.trackSimpleEvent(
            "aiphone_me_tab_pv",
            mapOf(
            "usertype" to userType
        ))

    }

    companion object {
        /** Read by the Java listeners (a constant the shrunk code kept in a local; never used otherwise). */
        const val stable = 0
        const val zero = 0


        // 统一上报aiphone_me_enter_click
        @JvmStatic
        fun reportEnterClick(type: String) {
            // The caller's type string is sent under the "source" key of the same event name every
            // time.
            EventRouter.instance.trackSimpleEvent("aiphone_me_enter_click",mapOf("source" to type))
        }

    }
    /**
     * Observing with viewLifecycleOwner removes the observer when the fragment's view is
     * destroyed. The emitted value is ignored; each emission only triggers a full updateUserInfo
     * repaint inside the view lifecycle's coroutine scope.
     */
    override fun initObserver() {
        (mViewModel as MeFragmentViewModel).apply {
        resultLiveData.observe(viewLifecycleOwner){
            viewLifecycleOwner.lifecycleScope.launch {
                updateUserInfo()
            }
        }
    }
    }
}
