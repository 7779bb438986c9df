/*
 * Fetches assets through the common service and posts the returned data to the view model's
 * result. Any exception is posted as toast text instead.
 */
package app.setting.handlers

import ai.braw.setting.ui.set.SettingVm
import kotlinx.coroutines.CoroutineScope
import app.network3.loadAssets as fetchAssetsAndUpdateUser

class SettingLoadCoroutine(
    private val viewModel: SettingVm
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null response or null data posts nothing.
            viewModel.iCommonService.fetchAssetsAndUpdateUser(null)?.data?.let { data ->
                viewModel.result.postValue(data)
            }
        } catch (e: Exception) {
            viewModel.toastText.postValue(e.toString())
        }
    }
}
