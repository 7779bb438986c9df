/*
 * Acts only on a successful subscription result and does nothing on failure. It chooses the member
 * page to show from the current user's subscription state, logs analytics events for that choice,
 * and then refreshes member state.
 */
package ai.braw.membership

import ai.braw.aichat.ui.member_management.MemberManagementActivity
import ai.braw.common.base.app.BaseApplication
import app.analytics.EventRouter

/**
 * 根据结果更新会员页面并上报埋点
 */
class SubscriptionResultHandler(private val activity: MemberManagementActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            val user = BaseApplication.instance.user
            val isSubscribed = user.hasEffectiveSubscribe()
            if (!isSubscribed) {
                // Only the first apPls entry is read. An empty list or a null id gives an empty
                // string, which shows the plan page and logs res 0 instead of showing the renew
                // page.
                val apProdId = user.apPls.firstOrNull()?.apProdId ?: ""
                if (apProdId.isEmpty()) {
                    activity.showPlanPage()
                    EventRouter.instance.trackSimpleEvent(
                        "renew_res",
                        mapOf(
                            Pair("res", 0),
                            Pair("plan", ""),
                        )
                    )
                } else {
                    activity.showRenewPage(listOf(apProdId))
                    EventRouter.instance.trackSimpleEvent("renew_page_show", null)
                    EventRouter.instance.trackSimpleEvent(
                        "renew_res",
                        mapOf(
                            Pair("res", 1),
                            Pair("plan", apProdId),
                        )
                    )
                }
            } else {
                activity.showPlanPage()
                EventRouter.instance.trackSimpleEvent("plan_page_show", null)
            }
            // Runs in every success branch, after whichever page was shown.
            activity.refreshMemberState()
        }
    }
}
