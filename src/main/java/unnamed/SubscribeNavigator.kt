/*
 * Implements ISubModule by sending subscription, credit and upgrade requests to activities, bottom
 * dialogs and billing tasks. Most entry points first read the app flavor through AppFeatureBridge
 * and, for "pn0", show a toast and stop (or just stop) instead of navigating. Shared state lives
 * outside this class: the user and config on BaseApplication.instance, the cached product list in
 * ProductInfoHolder, and PurchaseHelper's isAddingCredits flag. Long work is handed to coroutines,
 * either on a new IO scope or on an activity's lifecycleScope, so callers return before the work
 * ends. initBillingManager creates the shared GlobalBillingManager once and initializes it.
 */
package unnamed

import ai.braw.common.base.activity.BaseActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.SubscriptionConfig

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import app.analytics.EventRouter

import billing.AddPlanCreditTask
import billing.GiveCreditTask
import billing.GlobalBillingManager
import billing.PurchaseHelper
import billing.SubscribePlanTask
import billing.OpenSubscriptionClickListener
import billing.OrderCallbackMapper
import billing.UnlockPaidStatusCoroutine
import billing.UpgradeClickListener
import billing.UpgradeOfferLoadCoroutine

import com.aiphone.secondphonenumber.R

import dagger.hilt.EntryPoints

import app.ui.binding3.SpecialOfferBaseBinding as LayoutAiphonePowerDescBinding
import app.ui.binding3.PlansBaseBinding as LayoutUpgradeSubscribeForChatDialogBinding

import app.network3.ApiService
import app.di.AppComponent

import app.dialog.PaddedDialog

import kotlin.jvm.internal.Ref
import util.showBottomDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.info.ISubModule

import app.order.CreateOrderParams

import app.billing.fetchProductList
import app.billing.ProductInfoHolder

import router.ModuleRouter

import subscribe.AICallSubCompleteActivity
import subscribe.AICallSubcriptionActivity
import subscribe.AISubAndCreditCompleteActivity
import subscribe.DefaultSubscribePageFrontActivity
import subscribe.GetCreditsActivity
import subscribe.ManageSubcriptionActivity
import subscribe.SubscribeBasicUpgradeProActivity
import subscribe.SubscribeDesignActivity
import subscribe.SubscribePageFront2Activity
import subscribe.SubscribeSelectPlanActivity
import subscribe.SubscribeVideoCallPageActivity
import subscribe.SubscribeVideoCallWithFTIntroduceActivity
import subscribe.YourBalanceActivity

import renreLor.SubscribeUpgradeActivity
import renreLor.SubscribeUpgradeForGiftActivity

import app.util.GsonUtils
import app.logging2.Logger2
import app.util.getDataStore2
import app.util.getStringRes
import app.util.putPreference
import app.util.showToast
/**
 * Holds no fields of its own, so every decision is made from the global application, user and
 * product state at the moment of the call.
 */
class SubscribeNavigator : ISubModule {
    override fun toAiNumCompletePage(context: Context, ai: String?) {
        // The flavor gate repeated across methods: a "pn0" build gets a toast and an early return,
        // so the target screen is not started.
        if ((BaseApplication.instance.appModule as AppFeatureBridge).getFlavor() == "pn0") {
            context.showToast("pn0 不支持toAiNumCompleteActivity")
            return
        }
        AISubAndCreditCompleteActivity.start(context, ai)
    }
    override fun toAICallSubscribeComplete(context: Context) {
        if ((BaseApplication.instance.appModule as AppFeatureBridge).getFlavor() == "pn0") {
            context.showToast("pn0 不支持toAICallSubscribeComplete")
            return
        }
        AICallSubCompleteActivity.start(context)
    }
    override fun toSubAndCreditCompletePage(context: Context, credits: String, num: String) {
        if ((BaseApplication.instance.appModule as AppFeatureBridge).getFlavor() == "pn0") {
            context.showToast("pn0 不支持toSubAndCreditCompleteActivity")
            return
        }
        // Unlike most routes, this one passes credits and num as string extras under the keys
        // "credits" and "num", and the receiving screen must read those exact keys.
        val intent = Intent(context, AISubAndCreditCompleteActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK is added whatever the context, so this route also works from an
        // application or service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("credits", credits)
        intent.putExtra("num", num)
        context.startActivity(intent)
    }
    override fun toSubAndCreditPage(context: Context) {
        if ((BaseApplication.instance.appModule as AppFeatureBridge).getFlavor() == "pn0") {
            context.showToast("pn0 不支持toSubAndCreditActivity")
            return
        }
        DefaultSubscribePageFrontActivity.start(context)
    }
    override fun toSubscribeDesignPage(context: Context) {
        SubscribeDesignActivity.start(context)
    }
    override fun toSelectPlanPage(context: Context) {
        SubscribeSelectPlanActivity.start(context)
    }
    override fun toSubscribePageFront2(context: Context) {
        SubscribePageFront2Activity.start(context)
    }
    override fun toVideoCallIntroPage(context: Context) {
        SubscribeVideoCallWithFTIntroduceActivity.start(context)
    }
    override fun toBasicUpgradeProPage(context: Context) {
        SubscribeBasicUpgradeProActivity.start(context)
    }
    override fun toSubscribeUpgradePage(context: Context, from: String) {
        if ((BaseApplication.instance.appModule as AppFeatureBridge).getFlavor() == "pn0") {
            context.showToast("pn0 不支持toSubscribeUpgradePage")
            return
        }
        Logger2.info(
            "tagApSub",
            "toSubscribeUpgradePage from:" + from + " "
        )
        // The caller's from tag travels as the "from" extra and is also logged first, so the entry
        // point can be traced.
        val intent = Intent(context, SubscribeUpgradeActivity::class.java)
        intent.putExtra("from", from)
        context.startActivity(intent)
    }
    override fun toGiftUpgradePage(context: Context) {
        context.startActivity(Intent(context, SubscribeUpgradeForGiftActivity::class.java))
    }
    /**
     * Prefetch entry point: for "pn0" it returns silently, with no toast, since no UI is involved.
     */
    override fun fetchProductList(from: String, forceUpdate: Boolean) {
        if ((BaseApplication.instance.appModule as AppFeatureBridge).getFlavor() == "pn0") {
            return
        }
        Logger2.info(
            "tagApSubApiRequest",
            "begin fetchProductList from:" + from + " forceUpdate:" + forceUpdate + " size:" + ProductInfoHolder.productList
                .size + " campaign:" + BaseApplication.instance.campaignUseToProduct
        )
        // A fetch runs only when forced or when the cache is empty; for example, forceUpdate=false
        // with 3 cached products just logs "has fetchProductList size:3".
        if (forceUpdate || ProductInfoHolder.productList.size <= 0) {
            // A fresh IO scope is not tied to any lifecycle, so the fetch keeps running after the
            // caller's screen closes and this method returns at once.
            CoroutineScope(Dispatchers.IO).launch(
                block = { fetchProductList(from) }
            )
        } else {
            Logger2.info(
                "tagApSubApiRequest",
                "has fetchProductList size:" + ProductInfoHolder.productList.size
            )
        }
    }
    override fun toPurchaseCallMinutes(context: Context) {
        if ((BaseApplication.instance.appModule as AppFeatureBridge).getFlavor() == "pn0") {
            context.showToast("pn0 不支持purchaseCallMinutes")
            return
        }
        // Reuses the credits route with the fixed tag "purchaseCallMinutes", so the flavor gate
        // runs twice on this path.
        toGetCreditsPage(context, "purchaseCallMinutes")
    }
    override fun toGetCreditsPage(context: Context, from: String) {
        if ((BaseApplication.instance.appModule as AppFeatureBridge).getFlavor() == "pn0") {
            context.showToast("pn0 不支持toGetCredits")
            return
        }
        GetCreditsActivity.start(context, from)
    }
    override fun purchaseProductById(act: BaseActivity, productId: String, res: Function1<Any?, Unit>) {
        // The loading view is shown before the purchase starts; PurchaseLoadingCallback receives
        // both the activity and res, so the result is handed back through it.
        val loading = act.loading
        loading?.show()
        // Starts a purchase of productId with the "subs" product type and a default
        // CreateOrderParams.
        PurchaseHelper.purchase(CreateOrderParams(), PurchaseLoadingCallback(act, res), null, act, productId, "subs")
    }
    override fun toManageSubscribePage(context: Context, from: String) {
        if ((BaseApplication.instance.appModule as AppFeatureBridge).getFlavor() == "pn0") {
            context.showToast("pn0 不支持toManageSubscribe")
            return
        }
        Logger2.info(
            "tagApSub",
            "toManageSubscribe from:" + from + " "
        )
        ManageSubcriptionActivity.start(context, from)
    }
    override fun toYourBalancePage(context: Context) {
        YourBalanceActivity.start(context)
    }
    override fun openSubscribeFlow(context: Context, from: String, forceSend: Boolean) {
        // Delegates to the subscribe router instead of choosing a screen here.
        ModuleRouter.subscribeRouter()
            .open(context, from, forceSend)
    }
    override fun toOpenSubscribePage(context: Context, from: String, forceSend: Boolean) {
        // IS_GUIDE_FINISH is written before the flavor check, so even the "pn0" path records the
        // guide as finished.
        putPreference(
            getDataStore2(context),
            "IS_GUIDE_FINISH",
            true
        )
        // For "pn0" the user is sent to the main screen instead of a subscription page.
        if ((BaseApplication.instance.appModule as AppFeatureBridge).getFlavor() == "pn0") {
            context.showToast("pn0 不支持toOpenSubscribePage")
            (BaseApplication.instance.appModule as AppFeatureBridge).openMain(context)
            return
        }
        val user = BaseApplication.instance.user
        Logger2.info(
            "tagApSub",
            "toOpenSubscribePage from:" + from + " isLowPriceUser:" + user.useLowPricePackage() +
                    " displayCode: " + ProductInfoHolder.getDisplayCode2()
        )
        // The low-price route needs a loaded product list with at least one product of type
        // "callPlan"; the first match opens the AI call page and returns, otherwise control falls
        // through.
        if (user.useLowPricePackage() && ProductInfoHolder.productList.size != 0) {
            for (productInfo in ProductInfoHolder.productList) {
                if ("callPlan" == productInfo.type) {
                    AICallSubcriptionActivity.start(context, from)
                    return
                }
            }
        }
        val user2 = BaseApplication.instance.user
        // Expired means a non-empty plan list and currentNumberExpired equal to true; a null flag
        // counts as not expired and goes to the event path below.
        if ((user2.apPls.isNotEmpty()) && user2.currentNumberExpired == true) {
            //如果已经过期，那么路由在进入主页的情况下要跳转管理订阅页，在未进入主页的情况下要跳转到主页
            if (BaseApplication.instance.isOpenMainActivity) {
                toManageSubscribePage(context, from)
            } else {
                // Writes IS_GUIDE_FINISH again before opening main, matching the write at the top
                // of the method.
                putPreference(
                    getDataStore2(context),
                    "IS_GUIDE_FINISH",
                    true
                )
                (BaseApplication.instance.appModule as AppFeatureBridge).openMain(context)
            }
        } else {
            // Only a BaseActivity has a loading view, so other contexts start the event coroutine
            // with no indicator.
            if (context is BaseActivity) {
                context.loading?.show()
            }
            // sendEventCoroutine runs on a new IO scope with its optional arguments set to null
            // and forceSend passed through.
            CoroutineScope(Dispatchers.IO).launch(
                block = { sendEventCoroutine(context, null, null, null, null, forceSend) }
            )
        }
    }
    override fun toVideoCallPage(context: Context) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context, so the flag is added only in that case.
        context.startActivity(Intent(context, SubscribeVideoCallPageActivity::class.java).apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
    }
    override fun showSpecialOfferDialog(context: Activity) {
        if ((BaseApplication.instance.appModule as AppFeatureBridge).getFlavor() == "pn0") {
            context.showToast("pn0 不支持toSpecialOffer")
            return
        }
        // The show event is tracked before the dialog is built and carries the user's plan list as
        // "info".
        EventRouter.instance.trackSimpleEvent(
            "call_ai_trycall_unlock_page_show",
            mapOf(Pair("info", BaseApplication.instance.user.apPls))
        )
        val binding = LayoutAiphonePowerDescBinding.inflate(context.layoutInflater)
        val dialog = context.showBottomDialog(binding.root).apply { setCancelable(true) }
        // Both hint texts go INVISIBLE at once and GONE after 100 ms, unless the flavor is "pn0".
        hideViewDelayed(binding.titleHint)
        hideViewDelayed(binding.tvDesc)
        // isSubscribed is true only when the plan list is non-empty and hasEffectiveSubscribe()
        // holds; both other branches give false and the unlock text.
        var isSubscribed = false
        if (BaseApplication.instance.user.apPls.isNotEmpty()) {
            if (BaseApplication.instance.user.hasEffectiveSubscribe()
            ) {
                isSubscribed = true
                binding.nextButton.aiphone_text = getStringRes(R.string.alright)
            } else {
                isSubscribed = false
                binding.nextButton.aiphone_text = getStringRes(R.string.unlock_more_potentials)
            }
        } else {
            isSubscribed = false
            binding.nextButton.aiphone_text = getStringRes(R.string.unlock_more_potentials)
        }
        // A val copy of the flag is captured by the click listeners below, so later changes to the
        // var do not reach them.
        val finalIsSubscribed: Boolean = isSubscribed
        binding.closeImage.setOnClickListener(DialogDismissClickListener(dialog, 0))
        // Closing the dialog by any route also finishes the host activity, so this dialog is the
        // whole screen.
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                context.finish()
            }
        })
        // The button and the close image share one listener class and differ only in the last
        // argument, 0 versus 1.
        binding.nextButton.setOnClickListener(TryCallUnlockClickListener(finalIsSubscribed, dialog, context, 0))
        // Replaces the dismiss-only listener set above
        binding.closeImage.setOnClickListener(TryCallUnlockClickListener(finalIsSubscribed, dialog, context, 1))
        // A custom key listener handles key presses, including Back, while the dialog is open.
        dialog.setOnKeyListener(BackKeyListener())
    }
    override fun showUpgradeDialogForChat(activity: BaseActivity, callback: Function1<Any?, Unit>) {
        if ((BaseApplication.instance.appModule as AppFeatureBridge).getFlavor() == "pn0") {
            activity.showToast("pn0 不支持showUpgradeSubscribeDialogForChatPage")
            return
        }
        // One mutable holder is passed to both the click listener and the offer-loading coroutine,
        // giving them a shared slot for the upgrade state.
        val upgradeState = Ref.ObjectRef<Any?>()
        val service = EntryPoints.get(BaseApplication.instance, AppComponent::class.java).getCommonService()
        val binding = LayoutUpgradeSubscribeForChatDialogBinding.inflate(activity.layoutInflater)
        val dialog = PaddedDialog(activity, binding.root)
        // The first plan's apProdId is used; with no plans or a null id it becomes "", which
        // aborts below.
        val currentSubscribeId: String =
            BaseApplication.instance.user.apPls.firstOrNull()?.apProdId ?: ""
        // The abort happens after the dialog is built but before it is shown, so nothing appears
        // and only an error is logged.
        if (currentSubscribeId.isEmpty()) {
            Logger2.error(
                "tagApSubBaseSubscribeActivity",
                "showUpgradeSubscribeDialogForChatPage currentSubscribeId is empty"
            )
            return
        }
        binding.imageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
        binding.descText.setOnClickListener(OpenSubscriptionClickListener(activity, 0))
        binding.titleText.setOnClickListener(OpenSubscriptionClickListener(activity, 1))
        // The upgrade button gets the current product id, the service, the callback and the
        // dialog, so the purchase runs from the click and can close the dialog.
        binding.button.setOnClickListener(
            UpgradeClickListener(upgradeState, this, currentSubscribeId, service, activity, callback, dialog, 0)
        )
        dialog.show()
        activity.loading?.show()
        activity.loading?.show()
        // Both loaders run on the activity's lifecycleScope and are cancelled when the activity is
        // destroyed; they start after the dialog is already visible.
        activity.lifecycleScope.launch(
            block = UnlockPaidStatusCoroutine(activity, null) as suspend CoroutineScope.() -> Unit
        )
        // The offer loader receives the binding and the shared state holder, so it can fill the
        // dialog and store data for the button's listener.
        activity.lifecycleScope.launch(
            block = UpgradeOfferLoadCoroutine(
                currentSubscribeId, service, activity, this, callback, upgradeState, binding, null
            ) as suspend CoroutineScope.() -> Unit
        )
    }
    override fun subscribeWithBilling(act: BaseActivity, plan: Int, res: Function1<Any?, Unit>) {
        // The raw result callback is wrapped in an OrderCallbackMapper with mode 0 before being
        // handed to the plan task.
        val callbackWrapper = OrderCallbackMapper(0, res)
        act.lifecycleScope.launch(
            block = SubscribePlanTask(plan, callbackWrapper, act, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Grants credits for a call of type callType; nothing runs when credits <= 0, when a grant is
     * already flagged, or when the user has no plan.
     */
    override fun addPlanCredits(
        act: BaseActivity,
        callType: Int,
        credits: Int,
        onComplete: Function1<Any?, Unit>?,
        addCredit: Function1<Any?, Unit>
    ) {
        // The flag keeps a second grant from starting while one is running
        if (credits > 0 && !PurchaseHelper.isAddingCredits) {
            // The flag is set before any task is launched and is not cleared in this method, so
            // whatever clears it decides when the next grant may start.
            PurchaseHelper.isAddingCredits = true
            // Seconds since the epoch, e.g. 1_700_000_000_123 ms becomes 1_700_000_000.
            val nowSeconds = System.currentTimeMillis() / 1000
            val user = BaseApplication.instance.user
            val service = EntryPoints.get(BaseApplication.instance, AppComponent::class.java).getCommonService()
            val pls = user.apPls.firstOrNull()
            if (pls != null) {
                // A missing plan total counts as 0.0.
                val planTotalCredits = pls.planTotalCredits ?: 0.0
                // True only when both ext flags are exactly 0; a null extInfo makes both
                // comparisons false, so the grant counts as not first.
                val isFirstCreditGrant =
                    user.extInfo?.hadPurchaseCredit == 0 && user.extInfo?.hadGiveCreditYeFt == 0
                val ftSub = pls.isFtSub()
                val yearSub = pls.isYearSub()
                val subscriptionConfig = BaseApplication.instance.getAppConfig().subscriptionConfig
                // Falls back to a default SubscriptionConfig so the credit task always gets a
                // non-null config.
                val config = subscriptionConfig ?: SubscriptionConfig()
                // A yearly Pro plan selects type 38; every other plan selects 37.
                val creditType = if (yearSub && pls.isProSub()) 38 else 37
                // 1 maps to "call", 2 to "video", and any other value, including -1, to "f2f".
                val callTypeName = when (callType) {
                    1 -> "call"
                    2 -> "video"
                    else -> "f2f"
                }
                val apProdId = pls.apProdId
                val hadPurchaseCredit = user.extInfo?.hadPurchaseCredit
                val hadGiveCreditYeFt = user.extInfo?.hadGiveCreditYeFt
                val info = "PUB INFO\uff1aPId:" + apProdId + ",isYear:" + yearSub + ",isFt:" + ftSub + ",isYear:" +
                        yearSub + ",apPlTalCrd:" + planTotalCredits + ",hadPurchaseCredit:" + hadPurchaseCredit +
                        ",hadGiveCreditYeFt:" + hadGiveCreditYeFt
                Logger2.debug(info + "--" + GsonUtils.toJson(pls))
                // && binds tighter than ||, so callType == -1 alone takes the GiveCreditTask path,
                // and so does a first grant on a yearly, ft, Pro plan.
                if (yearSub && ftSub && pls.isProSub() && isFirstCreditGrant || callType == -1) {
                    act.lifecycleScope.launch(
                        block = GiveCreditTask(service, callType, addCredit, act, onComplete, callTypeName, user, null)
                                as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    // Every other case goes to AddPlanCreditTask, which gets the plan, amount,
                    // timestamp, first-grant flag, plan total and config.
                    act.lifecycleScope.launch(
                        block = AddPlanCreditTask(
                            act, service, user, creditType, callTypeName, pls, credits, nowSeconds,
                            isFirstCreditGrant, planTotalCredits, callType, addCredit, config, onComplete, null
                        ) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
        }
    }

    /**
     * Returns true only for a user without an active first plan who has remaining rights, a
     * country listed in config and a user-id bucket inside the configured percent.
     */
    override fun shouldShowEarphoneSubscribePage(): Boolean {
        val apPls = BaseApplication.instance.user.apPls
        if (apPls.size > 0) {
            val apEdTm = apPls[0].apEdTm
            // apEdTm holds seconds and is scaled to milliseconds before the comparison; an end
            // time in the future means the user is still subscribed.
            if (apEdTm!!.toLong() * 1000 > System.currentTimeMillis()) {
                Logger2.debug("tagApSubBaseSubscribeActivity", "user in subscription status")
                return false
            }
        }
        val user = BaseApplication.instance.user
        val rightsListInfo = user.rightsListInfo
        // Without rights info, or with remainNum of 0 or less, control skips to the final false.
        if (rightsListInfo != null && rightsListInfo.remainNum > 0) {
            val userCountryCode = user.getUserLocOrDefault("")
            Logger2.debug("tagApSubBaseSubscribeActivity", "userCountryCode = " + userCountryCode)
            // An empty country code cannot match any configured country, so it returns false
            // early.
            if (userCountryCode.length == 0) {
                return false
            }
            val appConfig = BaseApplication.instance.appConfig
            // Matching ignores case, so "us" matches a configured "US"; a missing config or list
            // gives null and so false.
            val cmsConfigResult = appConfig.subscriptionConfig?.earphoneSubscribePageCountryCode
                ?.firstOrNull { userCountryCode.equals(it, ignoreCase = true) }
            Logger2.debug("tagApSubBaseSubscribeActivity", "cmsConfigResult = " + cmsConfigResult)
            if (cmsConfigResult == null) {
                return false
            }
            val userId = user.userId
            // An empty id is treated as "0", and a non-numeric id also becomes 0L.
            val userIdToLong = (if (userId.length == 0) "0" else userId).toLongOrNull() ?: 0L
            // Without config the percent is 0.
            val allowShowEarphoneSubPagePercent = appConfig.subscriptionConfig?.allowShowEarphoneSubPagePercent ?: 0
            Logger2.debug(
                "tagApSubBaseSubscribeActivity",
                "userIdToLong = " + userIdToLong + ", allowShowEarphoneSubPagePercent = " +
                        allowShowEarphoneSubPagePercent
            )
            // 100 or more lets everyone through without the bucket check.
            if (allowShowEarphoneSubPagePercent >= 100) {
                return true
            }
            // Users are bucketed by the last two digits of their id
            return userIdToLong % 100 <= allowShowEarphoneSubPagePercent
        }
        Logger2.debug("tagApSubBaseSubscribeActivity", "remainNum <= 0")
        return false
    }

    /**
     * Returns the result of initialize, or false when any step throws.
     */
    override fun initBillingManager(context: Context, service: ApiService): Boolean {
        var initialized = false
        try {
            var manager = GlobalBillingManager.instance
            if (manager == null) {
                // Double-checked creation: the instance is read again under the lock so that two
                // racing callers do not both create and store a manager.
                synchronized(GlobalBillingManager) {
                    manager = GlobalBillingManager.instance
                    if (manager == null) {
                        manager = GlobalBillingManager.getInstance()
                        GlobalBillingManager.instance = manager
                    }
                }
            }
            // initialize runs on every call, whether or not the manager was just created.
            initialized = manager!!.initialize(context, service)
        } catch (e: Exception) {
            // Exceptions are logged and swallowed, so callers see only the false result.
            Logger2.error("SubModule", "Error initializing GlobalBillingManager", e)
        }
        return initialized
    }

    companion object {
        @JvmStatic
        fun hideViewDelayed(view: TextView) {
            if ((BaseApplication.instance.appModule as AppFeatureBridge).getFlavor() == "pn0") {
                return
            }
            view.setVisibility(View.INVISIBLE)
            view.postDelayed(object : Runnable {
                override fun run() {
                    view.setVisibility(View.GONE)
                }
            }, 100)
        }
    }
}
