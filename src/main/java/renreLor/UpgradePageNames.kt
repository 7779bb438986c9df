package renreLor

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.UserInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.billing.purchase.PlayBillingClient
import app.billing.purchase.ProductType
import app.network3.loadPhoneDetails
import app.ui.binding3.ProductListBaseBinding2
import billing.BillingCallback
import billing.getCommonService

/*
 * Names SubscribeUpgradeActivity reads its layout (layout_subscribe_update_activity,
 * ProductListBaseBinding2) under, in the binding's field order: J0 the upgrade group
 * (group_upgrade), K0 the back icon (ivBack), L0 the current plan's name (tv_current_sub_name),
 * M0 its price (tv_current_sub_price), N0 the continue button (txt_continue), O0 the upgrade list
 * (update_rv).
 */
val ProductListBaseBinding2.J0: Group
    get() = productGroup

val ProductListBaseBinding2.K0: ImageView
    get() = iconImage

val ProductListBaseBinding2.L0: TextView
    get() = titleText

val ProductListBaseBinding2.M0: TextView
    get() = subtitleText

val ProductListBaseBinding2.N0: TextView
    get() = valueText

val ProductListBaseBinding2.O0: RecyclerView
    get() = itemList

/** P0 the error view shown when no upgrade can load (R.id.no_net), which the binding maps without a field. */
val ProductListBaseBinding2.P0: android.view.View
    get() = root.findViewById(com.aiphone.secondphonenumber.R.id.no_net)

/** The application's current user, read on every call. */
internal fun CurrentUserGetter(): UserInfo = BaseApplication.getInstance().user

/** What the upgrade page runs when it hands off to the number module. */
object SubscribeUpgradeFlowLambda {
    /**
     * Loads the user's numbers, products and phone details again, in this order (the page's
     * upgrade flow, app/subscribe/upgrade/SubscribeUpgradeFlowLambda.kt).
     */
    suspend fun checkUserBlacklist2SupportEntry(activity: SubscribeUpgradeActivity) {
        activity.loadPhoneNumbers()
        activity.queryProducts()
        activity.getCommonService().loadPhoneDetails(BaseApplication.getInstance().user)
    }
}

/**
 * The continue button's upgrade: buys the chosen upgrade plan ([SubscribeUpgradeActivity.upgradeItem],
 * the list's selected row) over the current subscription. A subscription the server granted
 * (payment type 0) has no store purchase to replace, so no old id is passed then; otherwise the
 * current product is the old subscription. The upgrade dialog's confirm (UpgradeFragmentDialog) runs
 * it; the purchase is the one the gift-upgrade page starts (SubscribeUpgradeForGiftClickListener).
 * Nothing happens while no row is selected.
 */
internal fun startUpgradePurchase(activity: SubscribeUpgradeActivity) {
    val item = activity.upgradeItem ?: return
    val current = CurrentUserGetter().apPls.firstOrNull()
    val oldProductId =
        if (current?.apPmtTp == 0 && !current.apProdId.isNullOrEmpty()) null else activity.currentSubProductID
    activity.reportGoToPay(ProductType.SUBS, item.detail.productId)
    activity.loading?.show()
    PlayBillingClient.purchaseProduct(
        oldProductId, activity.getCommonService(), activity, ProductType.SUBS, item.detail.productId,
        null, activity, BillingCallback(activity)
    )
}
