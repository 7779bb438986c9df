/*
 * Handles a number detail value. When there is data, a user whose current number hasn't expired
 * and who has an effective subscription is sent to that number's settings, and anyone else goes to
 * the subscription management page. When the value is null, the handler falls back to the page's
 * subscription check.
 */
package app.ble.callbacks

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.NumberDetailInfoModel
import app.info.INumberModule
import app.info.ISubModule
import java.util.ServiceLoader

/**
 * 号码详情观察者：有数据时按订阅状态跳转，无数据时检查订阅。
 */
class NumberDetailCallback(private val page: MeFragment2) : Function1<NumberDetailInfoModel?, Unit> {
    override fun invoke(numberDetailInfo: NumberDetailInfoModel?) {
        if (numberDetailInfo != null) {
            // 检查用户是否已订阅
            if (!BaseApplication.getInstance().user.isCurrentNumberExpired()
                && BaseApplication.getInstance().user.hasEffectiveSubscribe()
            ) {
                // 已订阅跳转到详情页
                val service = ServiceLoader.load(INumberModule::class.java)
                    .first()
                // phNum!! throws if the detail carries no number, and first() throws if no
                // provider is registered.
                service.openNumberSettings(page.requireContext(), numberDetailInfo.phNum!!)
            } else {
                // 跳转到订阅管理页
                val service = ServiceLoader.load(ISubModule::class.java)
                    .first()
                service.toManageSubscribePage(
                    page.requireContext(),
                    "ManagerNumberActivityAdapter"
                )
            }
        } else {
            page.checkSubscriptionAction()
        }
    }
}
