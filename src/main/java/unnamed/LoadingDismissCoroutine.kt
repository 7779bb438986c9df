/*
 * Waits ten seconds, then dismisses the activity's loading dialog only if it is still showing.
 */
package unnamed

import ai.braw.common.base.activity.BaseActivity
import kotlinx.coroutines.delay

suspend fun dismissLoadingAfterDelay(activity: BaseActivity) {
    delay(10000L)
    val loadingDialog = activity.loading
    if (loadingDialog == null || !loadingDialog.isShowing) {
        return
    }
    activity.loading?.dismiss()
}
