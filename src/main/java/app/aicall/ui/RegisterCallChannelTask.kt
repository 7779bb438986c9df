/*
 * Registers the current user and app key with the call API for the call's channel name.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.app.BaseApplication
import app.util.getAppKey

@Suppress("RedundantSamConstructor")

internal class RegisterCallChannelTask(private val viewModel: CallingViewModel) {
    private suspend fun register() {
        try {
            val userId = BaseApplication.instance.currentUser.userId
            val appKey = BaseApplication.instance.getAppKey()
            val channelName = viewModel.callInfo.channelName
            viewModel.callApi.registerChannel(userId, appKey, channelName)
        } catch (error: Exception) {
            // Errors are reported through httpError instead of being thrown to the caller.
            viewModel.httpError(error)
        }
    }
}
