/*
 * Declares the subscription module's entry points. Most methods open one page from a Context, some
 * tagged with a from string. Purchase, subscription and credit calls need a BaseActivity and
 * report back through untyped Function1<Any?, Unit> callbacks. initBillingManager takes the
 * ApiService and returns a Boolean.
 */
package app.info

import ai.braw.common.base.activity.BaseActivity
import android.app.Activity
import android.content.Context
import app.network3.ApiService

/**
 * The subscription module, loaded with ServiceLoader (also named SubModule by callers); implemented by unnamed.SubscribeNavigator.
 */
interface ISubModule {
    fun toAiNumCompletePage(context: Context, ai: String?)
    fun toAICallSubscribeComplete(context: Context)
    fun toSubAndCreditCompletePage(context: Context, credits: String, num: String)
    fun toSubAndCreditPage(context: Context)
    fun toSubscribeDesignPage(context: Context)
    fun toSelectPlanPage(context: Context)
    fun toSubscribePageFront2(context: Context)
    fun toVideoCallIntroPage(context: Context)
    fun toBasicUpgradeProPage(context: Context)
    fun toSubscribeUpgradePage(context: Context, from: String)
    fun toGiftUpgradePage(context: Context)
    fun fetchProductList(from: String, forceUpdate: Boolean)
    fun toPurchaseCallMinutes(context: Context)
    fun toGetCreditsPage(context: Context, from: String)
    fun purchaseProductById(act: BaseActivity, productId: String, res: Function1<Any?, Unit>)
    fun toManageSubscribePage(context: Context, from: String)
    fun toYourBalancePage(context: Context)
    /**
     * openSubscribeFlow and toOpenSubscribePage take the same parameters: a Context, a from tag
     * and forceSend.
     */
    fun openSubscribeFlow(context: Context, from: String, forceSend: Boolean)
    fun toOpenSubscribePage(context: Context, from: String, forceSend: Boolean)
    fun toVideoCallPage(context: Context)
    fun showSpecialOfferDialog(context: Activity)
    fun showUpgradeDialogForChat(activity: BaseActivity, callback: Function1<Any?, Unit>)
    fun subscribeWithBilling(act: BaseActivity, plan: Int, res: Function1<Any?, Unit>)
    /**
     * onComplete may be null, but addCredit is always required.
     */
    fun addPlanCredits(
        act: BaseActivity,
        callType: Int,
        credits: Int,
        onComplete: Function1<Any?, Unit>?,
        addCredit: Function1<Any?, Unit>
    )
    /**
     * This is the only method here that takes no arguments, and it answers with a Boolean.
     */
    fun shouldShowEarphoneSubscribePage(): Boolean
    fun initBillingManager(context: Context, service: ApiService): Boolean
}

