/*
 * Redeems an invitation code through the view model's commonService and reports the result through
 * its showLoading, toastText and liveData fields and an invite_enter_page_res analytics event.
 * exchangeInvitationCode waits for the service, hides loading, then takes one of two paths: it
 * syncs user info and toasts success, or it picks a failure message and returns early.
 * ExchangeInvitationCodeCoroutine wraps the call as a suspend lambda that ignores its scope.
 */
package app.invite

import ai.braw.aiphone.viewmodel.InputInvitationCodeViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ExchangeInvitationReq
import app.analytics.EventRouter
import app.network3.syncUserInfo
import app.util.getStringRes
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun exchangeInvitationCode(viewModel: InputInvitationCodeViewModel, code: String) {
    val result = viewModel.commonService.exchangeInvitation(ExchangeInvitationReq(code))
    // Loading is cleared before the branch, so both the success path and the failure path end with
    // it hidden.
    withContext(Dispatchers.Main) {
        viewModel.showLoading.value = false
    }
    // All three checks must pass. A successful call whose data is null, or whose data.code is 2, 3
    // or 4, goes to the failure branch.
    if (result.isSuccess && result.data != null && result.data?.code == 1) {
        val user = BaseApplication.getInstance().user
        viewModel.commonService.syncUserInfo(user)
        viewModel.liveData.value = result.data
        withContext(Dispatchers.Main) {
            viewModel.toastText.value = getStringRes(R.string.invitation_code_success)
        }
    } else {
        val message = when (result.data?.code) {
            2 -> {
                getStringRes(R.string.invitation_code_has_exchanged)
            }
            3 -> {
                getStringRes(R.string.invitation_code_has_expired)
            }
            4 -> {
                getStringRes(R.string.invite_code_count_limited)
            }
            else -> {
                // This branch covers null data and unlisted codes such as 5. The server's Reason
                // is shown when it is non-empty, otherwise the generic error string.
                if (result.Reason != null && result.Reason!!.isNotEmpty()) {
                    result.Reason
                } else {
                    getStringRes(R.string.invitation_code_error)
                }
            }
        }
        viewModel.liveData.value = null
        EventRouter.instance.trackSimpleEvent("invite_enter_page_res",
            mapOf(Pair("type", "fail"), Pair("code", code)))
        if (message?.isNotEmpty() == true) {
            withContext(Dispatchers.Main) {
                viewModel.toastText.value = message
            }
        }
        return
    }
    // The bonus label works like this: a non-empty productId gives "offer". An empty or null
    // productId gives "discount" only when the user's exchangeCodePromotion is 1, otherwise an
    // empty string.
    val bonus = if (result.data?.productId.isNullOrEmpty()) {
        val user = BaseApplication.getInstance().user
        if (user.extInfo?.exchangeCodePromotion == 1) "discount" else ""
    } else {
        "offer"
    }
    EventRouter.instance.trackSimpleEvent("invite_enter_page_res",
        mapOf(Pair("type", "success"), Pair("code", code), Pair("bonus", bonus)))
}

/**
 * The exchange of a typed code as the block InvitationClickListener launches in the view model's
 * scope (the continuation argument is the launch's, handed in by the caller as null).
 */
class ExchangeInvitationCodeCoroutine(
    private val viewModel: InputInvitationCodeViewModel,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = exchangeInvitationCode(viewModel, code)
}
