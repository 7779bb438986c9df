/*
 * Clears the member page's loading flag from the asset-load callback, and clears it again when a
 * 15-second delay ends.
 */
package ai.braw.membership

import ai.braw.aichat.ui.member_management.MemberManagementViewModel
import app.network3.loadAssets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LoadingTimeoutCoroutine(private val viewModel: MemberManagementViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.commonService.loadAssets {
            viewModel.showLoading.value = false
        }
        // The second clear still happens if the callback already ran.
        delay(15000)
        viewModel.showLoading.value = false
    }
}
