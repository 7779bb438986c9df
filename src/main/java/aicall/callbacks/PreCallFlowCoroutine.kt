/*
 * Decides, inside a coroutine, whether a call goes through a pre-call check or starts at once. A
 * user joins the pre-call group when the last two digits of the numeric user ID are at most the
 * configured percent. Otherwise, or when the query fails, returns no data, or the result is not
 * whitelisted with an instNumberBase, trackCallStart runs. Only the whitelisted case opens
 * AICallPreInfoImportantActivity with the call info and finishes CallingActivity.
 */
package aicall.callbacks

import ai.braw.aicall.ui.CallingActivity
import ai.braw.aicall.ui.pre_info.AICallPreInfoImportantActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CallInfo
import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import call.PreCallService
import app.logging2.Logger2
import helper.MainThreadHelper

// 按用户ID灰度决定是否走预呼叫流程，否则直接发起呼叫
suspend fun preCallFlowCoroutine(activity: AppCompatActivity, callInfo: CallInfo) {
    // 获取用户ID并计算最后两位数字
    val userId = BaseApplication.instance.user.userId
    // A non-numeric ID becomes 0. For example, ID 12345 gives 45, which takes the pre-call path
    // with percent 50 but skips it with percent 40.
    val userIdLong = userId.toLongOrNull() ?: 0L
    // 获取最后两位数字
    val lastTwoDigits = (userIdLong % 100).toInt()
    // 获取配置中的预呼叫百分比
    val callPrePercent = BaseApplication.instance.appConfig.aiCallConfig?.callPrePercent ?: 0
    Logger2.log("toCall", "userId: $userId, lastTwoDigits: $lastTwoDigits, callPrePercent: $callPrePercent")
    // 检查是否需要跳过预呼叫流程
    if (lastTwoDigits > callPrePercent) {
        // 跳过预呼叫流程，直接执行 trackCallStart
        Logger2.log("toCall", "Skip pre-call flow due to gray release control")
        trackCallStart(activity, callInfo)
        return
    }
    // 请求预呼叫意图数据
    val apiService = dagger.hilt.EntryPoints.get(BaseApplication.instance, PreCallService::class.java)
    val callService = apiService.callService
    val preCallRes = callService.queryCallPreIntent(
        callInfo.targetPhoneNumber.toString(), MainThreadHelper.requestSource
    )
    val isResSuc = preCallRes.data != null && preCallRes.isSuccess
    if (isResSuc) {
        val data = preCallRes.data!!
        // The response is stored on callInfo before routing, so the info activity receives it
        // inside the CALL_INFO extra.
        callInfo.callPreIntentData = data
        // 根据预呼叫结果决定是否显示信息采集界面
        if (data.isOrganizationWhitelist == true) {
            if (data.instNumberBase != null) {
                // 排序
                data.instInfoValidationFormats = data.instInfoValidationFormats?.sortedBy { it.orderNum }
                val intent = Intent(activity, AICallPreInfoImportantActivity::class.java)
                intent.putExtra("CALL_INFO", callInfo)
                activity.startActivity(intent)
                BaseApplication.instance.finishActivity(CallingActivity::class.java)
            } else {
                trackCallStart(activity, callInfo)
            }
        } else {
            trackCallStart(activity, callInfo)
        }
    } else {
        trackCallStart(activity, callInfo)
    }
}
