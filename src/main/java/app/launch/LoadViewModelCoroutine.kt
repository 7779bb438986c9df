/*
 * Refreshes subscription rights on the activity's view model, suspending until that call returns.
 */
package app.launch

import ai.braw.aiphone.ui.MainActivity

suspend fun loadViewModelCoroutine(activity: MainActivity) {
    activity.mViewModel.refreshSubscriptionRights()
}
