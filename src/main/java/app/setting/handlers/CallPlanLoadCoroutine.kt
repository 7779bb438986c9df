/*
 * Loads call-plan assets through the user service, publishes the plan list to extraLive and clears
 * the loading flag. An exception also clears the flag and posts its text as a toast.
 */
package app.setting.handlers

import ai.braw.setting.ui.set.CallSettingVm
import kotlinx.coroutines.CoroutineScope

class CallPlanLoadCoroutine(
    private val viewModel: CallSettingVm
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A missing data or apPls leaves extraLive untouched, but loading is still switched
            // off.
            viewModel.userService.getCallPlanAssets().let { res ->
                res.data?.apPls?.let { planList ->
                    viewModel.extraLive.postValue(planList)
                }
            }
            viewModel.showLoading.postValue(false)
        } catch (e: Exception) {
            viewModel.showLoading.postValue(false)
            viewModel.toastText.postValue(e.toString())
        }
    }
}
