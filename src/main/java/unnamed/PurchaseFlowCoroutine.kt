/*
 * Hands the billing helper a kind-0 CallActionTask, which posts UiRunnable to the activity's UI
 * thread.
 */
package unnamed

import ai.braw.common.base.activity.BaseActivity

suspend fun runPurchaseFlow(
    billingHelper: u2.a_2,
    activity: BaseActivity,
    callback: Function1<Boolean, Unit>,
    payload: f3.c_2
) {
    u2.s_2.e(billingHelper, CallActionTask(0, activity, callback, payload))
}
