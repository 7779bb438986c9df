/*
 * Translates text into the view model's target language through the first IAiCall implementation
 * that ServiceLoader finds. A non-empty result goes to translatedTextState; an empty or null
 * result and any exception are only logged. In every case loadingState is posted false at the end,
 * which TxtTransUiUpdater type 1 turns into toggleRecordingState(false).
 */
package app.txttrans

import ai.braw.aichat.ui.face_trans.txt_trans.TxtTransViewModel
import ai.braw.common.base.app.BaseApplication
import app.info.IAiCall
import app.logging2.Logger2
import app.util.toLangCode
import java.util.ServiceLoader

suspend fun transferTextCoroutine(
    viewModel: TxtTransViewModel,
    text: String
) {
    try {
        // A null target language passes an empty name to toLangCode.
        val shortLanguageCode = toLangCode(viewModel.targetLanguage?.name.orEmpty())
        Logger2.debug("TxtTransViewModel", "start transfer: $text -> $shortLanguageCode")
        
        // 通过服务加载器获取IAiCall实例进行翻译
        val aiCall: IAiCall = ServiceLoader.load(IAiCall::class.java).first()
        val transferredText = aiCall.translateText(
            BaseApplication.instance,
            text,
            shortLanguageCode
        )
        
        // 处理结果
        if (transferredText.isNullOrEmpty()) {
            Logger2.warn("TxtTransViewModel", "transfer result empty")
        } else {
            Logger2.debug("TxtTransViewModel", "transfer success: $transferredText")
           // postValue works from a background thread; observers receive the value on the main
           // thread.
           viewModel.translatedTextState.value.postValue(transferredText)
            
        }
    } catch (e: Exception) {
        // 处理异常
        Logger2.error("TxtTransViewModel", "transfer error: ${e.message}", e)
    } finally {
        // 重置加载状态
        viewModel.loadingState.value.postValue(false)
    }
}
