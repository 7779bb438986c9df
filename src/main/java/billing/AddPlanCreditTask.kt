package billing

import ai.braw.common.base.activity.BaseActivity
import ai.braw.common.model.ApPls
import ai.braw.common.model.GiveCreditReq
import ai.braw.common.model.SubscriptionConfig
import ai.braw.common.model.UserInfo
import app.logging2.Logger2
import app.network3.ApiService
import app.util.GsonUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The plan credit grant of ISubModule.addPlanCredits for every plan that is not on the free-trial
 * path: asks the server to give the plan's credits of [creditType] (38 yearly pro, else 37) through
 * the credit-give endpoint; the server decides and answers the number granted, which [addCredit]
 * gets. [onComplete] hears whether it succeeded; PurchaseHelper.isAddingCredits is cleared at the
 * end. The other values are what the caller worked out for its log ([credits] asked, plan total,
 * [nowSeconds], first grant); [continuation] (always null) is unused.
 */
class AddPlanCreditTask(
    private val act: BaseActivity,
    private val service: ApiService,
    private val user: UserInfo,
    private val creditType: Int,
    private val callTypeName: String,
    private val pls: ApPls,
    private val credits: Int,
    private val nowSeconds: Long,
    private val isFirstCreditGrant: Boolean,
    private val planTotalCredits: Double,
    private val callType: Int,
    private val addCredit: Function1<Any?, Unit>,
    private val config: SubscriptionConfig,
    private val onComplete: Function1<Any?, Unit>?,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var success = false
        try {
            Logger2.debug(
                "addPlanCredits type:$creditType call:$callTypeName credits:$credits total:$planTotalCredits " +
                    "first:$isFirstCreditGrant time:$nowSeconds pid:${pls.apProdId}"
            )
            val res = service.giveCredit(GiveCreditReq(creditType))
            Logger2.debug("addPlanCredits res:" + GsonUtils.toJson(res))
            val data = res.data
            if (res.isSuccess && data != null) {
                success = true
                addCredit.invoke(data.credits)
            }
        } catch (e: Exception) {
            Logger2.error("tagApSubBaseSubscribeActivity", "addPlanCredits failed " + e.message)
        } finally {
            PurchaseHelper.isAddingCredits = false
        }
        onComplete?.invoke(success)
    }
}
