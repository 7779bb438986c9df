/*
 * Submits the entered SMS code: the guide flow logs in with the phone number and stores the
 * returned tokens and user id on the shared user, while the settings flow binds the number to the
 * current account. Either way a success clears codeError and calls saveUser, a rejected response
 * goes to reportVerifyError, and any exception hides the loading state and sets codeError to a
 * network error.
 */
package register

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.BaseRes
import ai.braw.setting.model.ContactBindReq
import ai.braw.setting.model.LoginWithCodeReq
import ai.braw.setting.model.LoginWithCodeResp
import ai.braw.setting.ui.register.RegisterViewModel
import app.analytics.EventRouter
import com.aiphone.secondphonenumber.R
import textutil.normalize
import app.util.getStringRes
private suspend fun verifyCode(model: RegisterViewModel) {
    try {
        val user = BaseApplication.instance.user
        if (model.isGuideFlow) {
            val loginWithCodeReq = LoginWithCodeReq(
                user.aiToken ?: "",
                model.phoneInput.value!!.normalize(),
                model.verificationCode.value ?: "",
                model.areaCode.value ?: "",
                "1",
                user.edgeServerId.toString()
            )
            loginWithCodeReq.also {
                val response = model.userService.loginWithPhoneNumber(it)
                // Success needs both the success flag and non-null data before the cast to
                // LoginWithCodeResp.
                if (response.isSuccess && response.data != null) {
                    model.codeError.value = ""
                    val loginUser = BaseApplication.instance.user
                    val resp = response.data as LoginWithCodeResp
                    // Overwrites the tokens and user id on the application's user object in place
                    // before it is saved.
                    loginUser.apply {
                        aiAccToken = resp.aiAccToken
                        aiStartMsgId = resp.aiStartMsgId
                        aiToken = resp.aiToken
                        userId = resp.aiUid
                    }
                    model.saveUser(loginUser)
                }else{
                    model.reportVerifyError(response)
                }
            }
        } else {
            val bindPhoneReq = ContactBindReq(
                model.phoneInput.value!!.normalize(),
                1,
                model.verificationCode.value ?: "",
                model.areaCode.value ?: "",
            )
            bindPhoneReq.also {
                val response: BaseRes<Boolean> = model.userService.bindContact(it)
                // Null or false data counts as failure even when isSuccess is true.
                if (response.isSuccess && response.data == true){
                    model.codeError.value = ""
                    model.saveUser(BaseApplication.instance.user)
                }else{
                    model.reportVerifyError(response)
                }
            }
        }
        // Reached after either outcome, so loading is hidden whether or not the code was accepted.
        model.showLoading.value = false
    } catch (e: Exception) {
        model.showLoading.value = false
        if (model.isGuideFlow) {
            // The event name depends on the flow; the exception message is reported as errCode.
            EventRouter.instance.trackSimpleEvent(
                "guide_n_verify_res",
                mapOf(
                    "res" to 0,
                    "errCode" to e.message
                )
            )
        } else {
            EventRouter.instance.trackSimpleEvent(
                "setting_linked_verify_res",
                mapOf(
                    "res" to 0,
                    "errCode" to e.message
                )
            )
        }
        model.codeError.value = getStringRes(R.string.net_error_server)
    }
}
