/*
 * Handles two result flows in one one-argument callback, chosen by the constructor that built it.
 * Kind 0 takes a success flag and either shows loading and launches runPurchaseFlow or reports
 * false. Kind 1 takes a list, reports the outcome through a3.c_2.a.g and, when the list exists,
 * posts DispatchRunnable to the UI thread. The callback gets false on every failure path.
 */
package unnamed

import ai.braw.common.base.activity.BaseActivity
import ai.braw.common.model.ProductConfigReq
import androidx.lifecycle.lifecycleScope
import app.util.j1_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import app.ui.binding3.g1_2

/**
 * State and payload are untyped slots whose real types depend on kind.
 */
class PurchaseResultCallback private constructor(
    val kind: Int,
    val request: Any?,
    val callback: Function1<Boolean, Unit>,
    val activity: BaseActivity,
    val state: Any?,
    val payload: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    constructor(req: ProductConfigReq, callback: Function1<Boolean, Unit>, state: kotlin.jvm.internal.d0_2, activity: BaseActivity, payload: g1_2) :
        this(1, req, callback, activity, state, payload)

    /**
     * Kind 0 stores the u2.a_2 in state for runPurchaseFlow and the dialog in payload.
     */
    constructor(detail: vd.i_2, activity: BaseActivity, callback: Function1<Boolean, Unit>, api: u2.a_2, dialog: f3.c_2) :
        this(0, detail, callback, activity, api, dialog)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // A null value fails the Boolean cast and throws.
                if (value as Boolean) {
                    c3.e_2.g(
                        "tagApSubBaseSubscribeActivity",
                        CommonUtilsKt.concat("Purchase successful for product: ", (request as vd.i_2).c)
                    )
                    val baseActivity = activity
                    baseActivity.loading?.show()
                    // The flow runs in the activity's lifecycleScope, so it stops when the
                    // activity is destroyed.
                    baseActivity.lifecycleScope.launch {
                        runPurchaseFlow(state as u2.a_2, activity, callback, payload as f3.c_2)
                    }
                } else {
                    c3.e_2.c(
                        "tagApSubBaseSubscribeActivity",
                        "Purchase failed or cancelled"
                    )
                    callback(false)
                }
            }
            else -> {
                // A null list counts as failure: a3.c_2.a.g gets false and so does the callback.
                val list = value as List<*>?
                if (list == null) {
                    val req = request as ProductConfigReq
                    a3.c_2.a.g(req.showClientType, j1_2.a(req), false)
                    callback(false)
                } else {
                    val req = request as ProductConfigReq
                    a3.c_2.a.g(req.showClientType, j1_2.a(req), true)
                    val ref = state as kotlin.jvm.internal.d0_2
                    // Ref.a receives the km.u_2.u0 result before DispatchRunnable is posted, so
                    // the runnable sees it through ref.
                    ref.a = km.u_2.u0(list)
                    val baseActivity = activity
                    baseActivity.runOnUiThread(DispatchRunnable(baseActivity, payload as g1_2, list, ref, 0))
                }
            }
        }
        return Unit
    }
}
