/*
 * Shows the user's membership screen: plan name, credit balance, and which plan cards, badges and
 * buttons appear for no plan, a lapsed plan, a basic subscription or another active one.
 * bindMemberInfo reads the application's user and sets every status-dependent view, and it reruns
 * each time the application's userInfo LiveData emits. When product details arrive,
 * onSkuDetailsLoaded picks the level 1 and level 2 products and fills price subtitles through
 * formatPriceSubtitle, or builds a renew offer for a lapsed plan. Order buttons build their
 * parameters from the user's first phone number, and a finished update asks the view model to
 * reload.
 */
package ai.braw.aichat.ui.member_management

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.UserInfo
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import billing.ProductDetail
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.FullScreenBinding
import app.network3.ApiService
import app.order.CreateOrderParams
import app.order.OrderCredentials
import app.util.LanguageHelper
import app.logging2.Logger2
import app.util.SubscriptionViewHelper
import app.util.getFormattedString
import app.util.getStringRes
import app.util.visibilityOf
import javax.inject.Inject

@AndroidEntryPoint
class MemberManagementActivity : Hilt_MemberManagementActivity<FullScreenBinding>() {
    companion object {
        /**
         * Rebinds all membership-dependent views from the current user; it is stateless, so it can
         * run again on every user change and overwrites what the previous run set.
         */
        fun bindMemberInfo(activity: MemberManagementActivity) {
            val user: UserInfo = BaseApplication.getInstance().user
            // Only the first plan in apPls drives the label; with no plans the generic
            // unlock-all-features text is shown.
            val curApPlsItem = user.apPls.getOrNull(0)
            val planDesc =
                curApPlsItem?.apName ?: getStringRes(R.string.unlock_all_features)
            activity.childBinding.sixthLabel.text = planDesc
            val creditNum = user.creditNum?.toFloat() ?: 0f
            // A null credit count falls back to 0. The value is always shown with two decimals in
            // the app's locale, e.g. 12.5 becomes "12.50", or "12,50" in a locale that uses a
            // comma.
            val numText = String.format(LanguageHelper.getAppLocale(activity), "%.2f", creditNum.toDouble())
            activity.getString(R.string.credit_num, numText).also { activity.childBinding.fourthLabel.text = it }
            val displayUser: UserInfo = BaseApplication.getInstance().user
            val stateUser: UserInfo = BaseApplication.getInstance().user
            // The three flags map, in order, to the baseactive, proactive and eleventhLabel
            // visibility set below each branch.
            val result: Triple<Boolean, Boolean, Boolean>
            // Branch order matters: no plans, then a plan without an effective subscription, then
            // basic, and anything left is treated as the non-basic active case.
            if (stateUser.apPls.isEmpty()) {
                activity.setSubscriptionViewsVisible(true)
                result = Triple(false, false, false)
            } else if (!stateUser.hasEffectiveSubscribe()) {
                // Here a productLevel of 2 on the first plan hides the subscription views for this
                // lapsed case; any other level shows them.
                val isBasic = stateUser.apPls.getOrNull(0)?.productLevel == 2
                if (isBasic) {
                    activity.setSubscriptionViewsVisible(false)
                } else {
                    activity.setSubscriptionViewsVisible(true)
                }
                result = Triple(false, false, true)
            } else if (stateUser.isBasicSubscribe()) {
                activity.setSubscriptionViewsVisible(true)
                result = Triple(true, false, false)
            } else {
                activity.setSubscriptionViewsVisible(false)
                result = Triple(false, false, false)
            }
            activity.childBinding.baseactive.visibility = visibilityOf(result.first)
            activity.childBinding.proactive.visibility = visibilityOf(result.second)
            activity.childBinding.eleventhLabel.visibility = visibilityOf(result.third)

            // This second pass picks the header text, colors, artwork and action button for the
            // same three states: no plan, active (basic or not), and lapsed.
            if (displayUser.apPls.isEmpty()) {
                activity.childBinding.secondLayout.visibility = View.VISIBLE
                activity.childBinding.firstLayout.visibility = View.GONE
                activity.childBinding.sixthLabel.visibility = View.GONE

                val text = getStringRes(R.string.member_un_subscription_title)
                val upgradeText = getStringRes(R.string.upgrade_now)
                activity.childBinding.actionButton.visibility = View.VISIBLE
                activity.childBinding.actionButton.aiphone_text = upgradeText
                activity.childBinding.firstGradientText.text = text
                activity.childBinding.firstGradientText.setGradientColors(0xFFEEECFF.toInt(), 0xFFCDE9FF.toInt())
                activity.childBinding.seventhIcon.setImageResource(R.drawable.none_sub_member_bg)
                activity.childBinding.eighthIcon.setImageResource(R.drawable.vip_none_member)
            } else {
                activity.childBinding.secondLayout.visibility = View.GONE
                activity.childBinding.sixthLabel.visibility = View.VISIBLE

                if (displayUser.hasEffectiveSubscribe()) {
                    if (displayUser.isBasicSubscribe()) {
                        val upgradeText = getStringRes(R.string.upgrade)
                        activity.childBinding.actionButton.aiphone_text = upgradeText
                        // The gradient is measured from the text baseactive already holds, so that
                        // text has to be set before this call for the gradient to span it.
                        applyGradientText(activity.childBinding.baseactive, 0xFFEFEAFF.toInt(), 0xFFDBF9FF.toInt())
                        val basic = getStringRes(R.string.basic_member_management)
                        activity.childBinding.firstGradientText.text = basic
                        activity.childBinding.firstGradientText.setGradientColors(0xFFEEECFF.toInt(), 0xFFCDE9FF.toInt())
                        activity.childBinding.seventhIcon.setImageResource(R.drawable.basic_member_bg)
                        activity.childBinding.eighthIcon.setImageResource(R.drawable.vip_basic_member)
                        activity.childBinding.actionButton.background =
                            ContextCompat.getDrawable(activity, R.drawable.upgrade_bg)
                        activity.childBinding.firstLayout.visibility = View.VISIBLE
                    } else {
                        applyGradientText(activity.childBinding.proactive, 0xFFFEFFC7.toInt(), 0xFFDAFFE9.toInt())
                        val pro = getStringRes(R.string.pro_member_management)
                        activity.childBinding.firstGradientText.text = pro
                        activity.childBinding.firstGradientText.setGradientColors(0xFFFEFFC7.toInt(), 0xFFDAFFE9.toInt())
                        activity.childBinding.seventhIcon.setImageResource(R.drawable.pro_member_bg)
                        activity.childBinding.eighthIcon.setImageResource(R.drawable.vip_pro_member)
                        activity.childBinding.firstLayout.visibility = View.GONE
                    }
                } else {
                    activity.childBinding.actionButton.background =
                        ContextCompat.getDrawable(activity, R.drawable.btn_main_bg)
                    activity.childBinding.actionButton.aiphone_text = getStringRes(R.string.renew)
                    // INVISIBLE rather than GONE keeps the layout's space reserved for a lapsed
                    // plan.
                    activity.childBinding.firstLayout.visibility = View.INVISIBLE
                }
            }
        }

        /**
         * Paints a horizontal two-color gradient across the text's measured width in pixels. With
         * null positions the colors are spread evenly, and CLAMP keeps the end color past that
         * width. Because the width is measured once, later text changes leave the gradient sized
         * for the old text until this is called again.
         */
        fun applyGradientText(
            textView: TextView,
            startColor: Int,
            endColor: Int
        ) {
            val paint = textView.paint
            val width = paint.measureText(textView.text.toString())
            val gradient = LinearGradient(
                0f,
                0f,
                width,
                0f,
                intArrayOf(
                    startColor,
                    endColor
                ),
                null,
                Shader.TileMode.CLAMP
            )
            // Setting the shader on the view's own paint affects every later draw of that
            // TextView, and invalidate forces a redraw with it.
            paint.shader = gradient
            textView.invalidate()
        }

        /**
         * Builds the price line for a product in one of three forms: free trial, introductory paid
         * phase, or plain recurring price. Null is returned only for a free trial with no base
         * phase; in the other two forms missing phases become empty strings instead.
         */
        fun formatPriceSubtitle(
            productDetail: ProductDetail
        ): String? {
            return if (SubscriptionViewHelper.isFreeTrial(productDetail)) {
                val freeDays = SubscriptionViewHelper.freeTrialDays(productDetail)
                val basePhase = SubscriptionViewHelper.basePhase(productDetail)
                if (basePhase != null) {
                    val period = basePhase.billingPeriod
                    val price = basePhase.formattedPrice
                    // With a trial length, e.g. 3 days, the recurring-price subtitle is nested
                    // inside the trial text as ft_price_desc("3", subtitle); a length of 0 or less
                    // shows only the subtitle.
                    if (freeDays > 0) {
                        getFormattedString(
                            R.string.ft_price_desc,
                            freeDays.toString(),
                            getFormattedString(
                                R.string.sub_basic_and_pro_basic_unsub_pay_subtitle,
                                price, SubscriptionViewHelper.periodLabel(period)
                            )
                        )
                    } else {
                        getFormattedString(
                            R.string.sub_basic_and_pro_basic_unsub_pay_subtitle,
                            price, SubscriptionViewHelper.periodLabel(period)
                        )
                    }
                } else null
            } else if (SubscriptionViewHelper.hasPaidPhase(productDetail)) {
                val intro = SubscriptionViewHelper.firstPaidPhase(productDetail)
                val basePhase = SubscriptionViewHelper.basePhase(productDetail)
                // Arguments are the intro price, the intro period label and the recurring price,
                // in that order, matching the placeholders of subscribe_introduce_price.
                getFormattedString(
                    R.string.subscribe_introduce_price,
                    intro?.formattedPrice ?: "",
                    SubscriptionViewHelper.periodLabel(intro?.billingPeriod ?: ""),
                    basePhase?.formattedPrice ?: ""
                )
            } else {
                val basePhase = SubscriptionViewHelper.basePhase(productDetail)
                getFormattedString(
                    R.string.sub_basic_and_pro_basic_unsub_pay_subtitle,
                    basePhase?.formattedPrice ?: "",
                    SubscriptionViewHelper.periodLabel(basePhase?.billingPeriod ?: "")
                )
            }
        }
    }

    @Inject
    lateinit var commonService: ApiService
    /**
     * Set by onSkuDetailsLoaded; both stay null until details arrive or when no product of that
     * level is listed.
     */
    var basicProductDetail: ProductDetail? = null
    var proProductDetail: ProductDetail? = null
    private val viewModel: MemberManagementViewModel by viewModels()
    override val layoutResId: Int
        get() = R.layout.activity_member_management
    override val bindingVariableId: Int
        get() = 36

    override fun onBindingReady(binding: FullScreenBinding) {
        // Sets the plan name right away so the label is filled before the userInfo observer first
        // runs bindMemberInfo.
        childBinding.sixthLabel.text = BaseApplication.getInstance().user.apPls.getOrNull(0)?.apName
            ?: getStringRes(R.string.unlock_all_features)
        childBinding.titleBar.setOnRightClickListener {
            // The order parameters are rebuilt on each click, so the user's current first number
            // is used.
            launchOrderProcess(buildPhoneRequest())
        }
        childBinding.actionButton.setOnClickListener {
            launchOrderProcess(buildPhoneRequest())
        }
        childBinding.fourthLabel.setOnClickListener {
            openFaq()
        }
        childBinding.firstRow.setOnClickListener {
            launchOrderProcess(buildPhoneRequest())
        }
        childBinding.fourthRow.setOnClickListener {
            launchOrderProcess(buildPhoneRequest())
        }
        childBinding.fourteenthLabel.setOnClickListener {
            openTermsOfService()
        }
        childBinding.twelfthLabel.setOnClickListener {
            openPrivacyPolicy()
        }
        childBinding.thirteenthLabel.setOnClickListener {
            restorePurchases()
        }
    }

    /**
     * Left empty; the base class's view-ready work runs from the uiState observer in initObserver.
     */
    override fun onViewReady() {

    }

    override fun getVM(): BaseViewModel {
        return viewModel
    }

    override fun initObserver() {
        // The base onViewReady runs only once the view model posts uiState, so it waits for
        // loadData.
        viewModel.uiState.observe(this) {
            super.onViewReady()
        }
        BaseApplication.getInstance().userInfo.observe(this) {
            bindMemberInfo(this)
        }
    }

    /**
     * Chooses between two layouts: offers for users with no plan or an effective subscription, and
     * a renew offer for users whose plans have lapsed.
     */
    override fun onSkuDetailsLoaded(productType: String, productDetails: Map<String, ProductDetail>) {
        Logger2.debug("MemberManagementActivity", "onGetSkuDetails")
        val user: UserInfo = BaseApplication.getInstance().user
        val apPls = user.apPls
        if (apPls.isEmpty()
            || BaseApplication.getInstance().user.hasEffectiveSubscribe()
        ) {
            val products = productList
            // Levels 1 and 2 are taken as the basic and pro products; only the first product of
            // each level is used.
            val basic = products.firstOrNull { it.productLevel == 1 }
            val pro = products.firstOrNull { it.productLevel == 2 }

            // A missing product or an id absent from the map leaves the detail null.
            basicProductDetail = productDetails[basic?.productId]
            proProductDetail = productDetails[pro?.productId]

            childBinding.fifthLabel.text = basic?.creditNum?.toInt().toString()
            childBinding.thirdGradientText.text = pro?.creditNum?.toInt().toString()

            Logger2.info("MemberManagementActivity", "basic plan id = ${basicProductDetail?.productId}, pro plan id = ${proProductDetail?.productId}")

            if (apPls.isEmpty()) {
                basicProductDetail?.let {
                    childBinding.thirdLabel.text = formatPriceSubtitle(it)
                }
                proProductDetail?.let {
                    childBinding.eighthLabel.text = formatPriceSubtitle(it)
                }
            } else {
                childBinding.firstRow.visibility = View.GONE
                if (user.isBasicSubscribe()) {
                    childBinding.fourthRow.visibility = View.VISIBLE
                    // If the pro detail is null, this returns from the whole method, so nothing
                    // after it runs.
                    childBinding.seventhLabel.text = formatPriceSubtitle(proProductDetail ?: return)
                } else {
                    childBinding.fourthRow.visibility = View.GONE
                }
            }
        } else {
            // Takes the first detail in the map; first() throws NoSuchElementException if the map
            // is empty.
            val productDetail = productDetails.values.first()
            childBinding.seventhIcon.setImageResource(R.drawable.none_sub_member_bg)
            childBinding.eighthIcon.setImageResource(R.drawable.vip_none_member)

            childBinding.actionButton.aiphone_text = getFormattedString(
                R.string.renew_price_info,
                SubscriptionViewHelper.basePhase(productDetail)?.formattedPrice ?: "",
                SubscriptionViewHelper.periodLabel(SubscriptionViewHelper.basePhase(productDetail)?.billingPeriod ?: "")
            )

            // Chooses the basic or pro tag from the first plan's level; any level other than 1
            // gets the pro text.
            val isBasic = user.apPls.firstOrNull()?.productLevel == 1
            val subTag = getStringRes(if (isBasic) R.string.basic_member_management else R.string.pro_member_management)
            childBinding.firstGradientText.text = subTag
            childBinding.firstGradientText.setGradientColors(0xFFEEECFF.toInt(), 0xFFCDE9FF.toInt())
            getStringRes(R.string.see_more_plans).also {
                childBinding.seventhLabel.text = it
            }
            // setOnClickListener replaces any earlier listener, so repeated loads keep a single
            // handler.
            childBinding.seventhLabel.setOnClickListener {
                launchOrderProcess(buildPhoneRequest())
            }
            childBinding.firstLayout.visibility = View.VISIBLE
        }
        getLoading()?.dismiss()
    }

    /**
     * Fills the phone number and area code from the first entry of numberList, with a fixed
     * country code; with an empty list the parameters are returned unfilled.
     */
    fun buildPhoneRequest(): CreateOrderParams {
        val param = CreateOrderParams()
        val application = BaseApplication.getInstance()
        if (application.user.numberList.size > 0) {
            param.phoneNumber = application.user.numberList[0].phNum
            param.countryCode = "1"
            param.areaCode = application.user.numberList[0].ac
        }
        return param
    }

    fun setSubscriptionViewsVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden rows take no space in the layout.
        val visibility = if (visible) View.VISIBLE else View.GONE
        childBinding.dividerRow.visibility = visibility
        childBinding.thirdRow.visibility = visibility
        childBinding.firstItem.visibility = visibility
        childBinding.secondItem.visibility = visibility
        childBinding.thirdItem.visibility = visibility
        childBinding.fourthItem.visibility = visibility
        childBinding.fifthItem.visibility = visibility
        childBinding.sixthItem.visibility = visibility
        childBinding.fifthLabel.visibility = visibility
        childBinding.fifthRow.visibility = visibility
        childBinding.sixthRow.visibility = visibility
        childBinding.seventhRow.visibility = visibility
    }

    override fun onOrderResult(
        memberLogger: String?, orderId: Int, purchaseToken: String?,
        productLevel: Int, transactionId: OrderCredentials?, subscribed: Boolean
    ) {
        super.onOrderResult(
            memberLogger,
            orderId,
            purchaseToken,
            productLevel,
            transactionId,
            subscribed
        )
        // Shows this fixed text after the base handling, whatever the order result.
        Toast.makeText(this, "onDeliverFailed", Toast.LENGTH_SHORT).show()
    }

    /**
     * Any update result, success or not, triggers a reload through the view model.
     */
    override fun onUpdate(productId: String?, email: String?, purchaseToken: String?, success: Boolean) {
        viewModel.loadData()
    }
}
