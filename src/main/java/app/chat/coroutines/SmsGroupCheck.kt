/*
 * Limits group SMS by counting the distinct numbers messaged within a recent time window, merged
 * with the new recipients. It reports through onResult whether sending may go ahead.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import ai.braw.common.base.app.BaseApplication
import app.util.LogTags
import ai.braw.libchatinput.remote.model.toJson
suspend fun ChatViewModel.smsGroupCheck(toPhones: List<String>, onResult: (Boolean) -> Unit) {
    // A missing smsGroup config, or an enable value other than 1, allows sending straight away.
    val config = (BaseApplication.instance.appConfig.smsGroup
        ?: run {
            onResult(true)
            return
        })
    if (config.enable != 1) {
        onResult(true)
        return
    }
    // Window start in milliseconds: a controlMinuteSpace of 5 gives now minus 300000.
    val startTime = System.currentTimeMillis() - (config.controlMinuteSpace * 60 * 1000)
    val recentNumberList =
        useCase.chatMessageDao.getMessageGroupPhoneNumberWhenTime(startTime)
    LogTags.debug(
        "AiChat.ChatViewModel",
        " checkSmsGroupCheck config:${app.util.GsonUtils.toJson(config)}recentNumber:${recentNumberList.size} mergeNumber:${(recentNumberList + toPhones).distinct().size}"
    )
    // Example: recent [A,B] and toPhones [B,C] merge to 3 distinct numbers, so a controlNumberMax
    // of 2 gives false and 3 gives true.
    if ((recentNumberList + toPhones).distinct().size > config.controlNumberMax) {
        LogTags.info(
            "AiChat.ChatViewModel",
            "The number of people sending SMS messages in a short period exceeded the limit. recentNumber:${recentNumberList.size} mergeNumber:${(recentNumberList + toPhones).distinct().size}"
        )
        onResult.invoke(false)
    } else
        onResult(true)
}
