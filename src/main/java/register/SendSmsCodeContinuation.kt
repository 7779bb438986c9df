/*
 * Sends the SMS verification code for the entered number, then drives the resend countdown. It
 * logs the install source, builds a request from the user, device and view-model fields, and picks
 * the guide or settings endpoint. On success it moves the step forward and ticks resendCount from
 * 60 down to 0 once a second; on any failure it resets the countdown and sets phoneError.
 */
package register

import ai.braw.common.base.app.BaseApplication
import ai.braw.setting.model.SmsSendReq
import ai.braw.setting.ui.register.RegisterViewModel
import app.analytics.EventRouter
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.flow
import textutil.normalize
import sms.SmsSendCounter
import app.util.getAppKey
import app.util.getDataStore2
import app.util.getLocalIp
import app.util.getPreference
import app.util.getStringRes
import app.util.getUserLocation
import app.util.putPreference
internal suspend fun sendSmsCode(model: RegisterViewModel) {
    try {
        val context = BaseApplication.instance
        val installationSource = context.packageManager.getInstallerPackageName(context.packageName)
        EventRouter.instance.trackSimpleEvent(
            "installation_source",
            mapOf("installationSource" to installationSource)
        )
        // The stored key is area code plus normalized number, e.g. "44" and "7700900" give
        // "447700900"; a different number restarts the shared failure counter.
        val phonePreference = getPreference(getDataStore2(context), "LAST_SEND_PHONE_NUMBER", "") as String
        val areaCode = model.areaCode.value
        if (phonePreference != areaCode + model.phoneInput.value!!.normalize()) {
            SmsSendCounter.failedCount = 0
        }
        val failedCount = SmsSendCounter.failedCount
        var phoneNumber = model.phoneInput.value!!.normalize()
        // Drop the area code prefix when the number already starts with it
        if (!model.areaCode.value.isNullOrEmpty()) {
            // E.g. area code "44" and number "447700900" become "7700900".
            if (phoneNumber.startsWith(model.areaCode.value!!)) {
                phoneNumber = phoneNumber.substring(model.areaCode.value!!.length, phoneNumber.length)
            }
        }
        val smsSendReq = SmsSendReq(
            aiToken = context.user.aiToken ?: "",
            aiDevice = context.getAppKey(),
            aiNoCode = failedCount,
            aiDeviceIp = context.getLocalIp(),
            aiPhoneNum = phoneNumber,
            aiCountryNumber = model.areaCode.value ?: "",
            aiCountryCode = getUserLocation(),
            installationSource = installationSource
        )
        // Saved and counted before the request, so failedCount counts attempts and the next call's
        // aiNoCode is one higher even when this one succeeds.
        getDataStore2(context).putPreference("LAST_SEND_PHONE_NUMBER", model.areaCode.value + model.phoneInput.value!!
            .normalize())
        SmsSendCounter.failedCount++
        val response = if (model.isGuideFlow) {
            // The guide flow uses aiType 2 and sendSmsV2, the settings flow aiType 1 and sendSms.
            smsSendReq.aiType = 2
            model.userService.sendSmsV2(smsSendReq)
        } else {
            smsSendReq.aiType = 1
            model.userService.sendSms(smsSendReq)
        }

        if (response.data == true) {
            model.resendCount.value = 60
            EventRouter.instance.trackSimpleEvent(
                "setting_linked_btn_res",
                mapOf(
                    "res" to 1,
                    "errCode" to response.ErrCode
                )
            )
            model.phoneError.value = ""
            // The step target shifts down by codeOffset, e.g. an offset of 1 lands on step 1.
            model.step.value = 2-model.codeOffset

            // Resend countdown
            flow {
                // The collect suspends this call for about 60 seconds; cancelling the scope stops
                // the countdown midway, leaving the last emitted value.
                for (i in 60 downTo 1) {
                    emit(i)
                    kotlinx.coroutines.delay(1000)
                }
            }.collect {
                model.resendCount.value = it
            }
            model.resendCount.value = 0

        } else {
            model.resendCount.value = 0
            if (model.isGuideFlow) {
                model.phoneError.value =
                    BaseApplication.instance.getString(R.string.net_error_server)
            } else {
                model.phoneError.value =
                    BaseApplication.instance.getString(R.string.the_number_has_been_registered)
            }
            EventRouter.instance.trackSimpleEvent(
                "setting_linked_btn_res",
                mapOf(
                    "res" to 0,
                    "errCode" to response.ErrCode
                )
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not swallowed by the general Exception handler
        // below.
        throw e
    } catch (e: Exception) {
        model.resendCount.value = 0
        // Only the settings flow logs the error event here, but both flows show the network error
        // text.
        if (!model.isGuideFlow) {
            EventRouter.instance.trackSimpleEvent(
                "setting_linked_btn_res",
                mapOf(
                    "res" to 0,
                    "errCode" to e.message
                )
            )
        }
        model.phoneError.value = getStringRes(R.string.net_error_server)
    }
}
