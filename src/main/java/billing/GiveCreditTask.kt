package billing

import ai.braw.common.base.activity.BaseActivity
import ai.braw.common.model.GiveCreditReq
import ai.braw.common.model.UserInfo
import app.logging2.Logger2
import app.network3.ApiService
import app.util.GsonUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The free-trial credit grant of ISubModule.addPlanCredits (a yearly ft pro plan on its first grant,
 * or callType -1): asks the server to give the credits (/aiphone/charge/user/ft/give/credit, type =
 * [callType]); the server decides and answers the number granted. [addCredit] gets that number,
 * [onComplete] whether the grant succeeded; PurchaseHelper.isAddingCredits is cleared at the end.
 * [act] and [user] are the caller's; [continuation] (always null) is unused.
 */
class GiveCreditTask(
    private val service: ApiService,
    private val callType: Int,
    private val addCredit: Function1<Any?, Unit>,
    private val act: BaseActivity,
    private val onComplete: Function1<Any?, Unit>?,
    private val callTypeName: String,
    private val user: UserInfo,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var success = false
        try {
            val res = service.giveCredit(GiveCreditReq(callType))
            Logger2.debug("giveCredit $callTypeName res:" + GsonUtils.toJson(res))
            val data = res.data
            if (res.isSuccess && data != null) {
                success = true
                addCredit.invoke(data.credits)
            }
        } catch (e: Exception) {
            Logger2.error("tagApSubBaseSubscribeActivity", "giveCredit failed " + e.message)
        } finally {
            PurchaseHelper.isAddingCredits = false
        }
        onComplete?.invoke(success)
    }
}
