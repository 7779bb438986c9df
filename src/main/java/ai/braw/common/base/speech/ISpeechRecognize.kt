/*
 * Contract for a call's speech engine. initSR binds it to a view model, startSR and stopSR start
 * recognition and switch the microphone, and changeConfig applies settings with a retry count.
 * joined and callEnd respond to call lifecycle events. autoLocalTts and textToTTS turn transcript
 * text into played speech. The suspend members must be called from a coroutine.
 */
package ai.braw.common.base.speech

import ai.braw.common.base.vm.BaseViewModel

interface ISpeechRecognize {

    /**
     * 初始化引擎
     */
    suspend fun initSR(vm: BaseViewModel)

    /**
     * 开启识别流程
     */
    suspend fun startSR(sendConfig: Boolean = false)

    /**
     * 控制开启与关闭麦克风
     */
    fun stopSR()

    /**
     * 更改配置
     */
    suspend fun changeConfig(speechConfig: Any? = null, reTry: Int = 0)

    /**
     * join的时候
     */
    fun joined()

    /**
     * callEnd的时候
     */
    fun callEnd()

    /**
     * 检查默认语言的播放
     */
    suspend fun autoLocalTts(value: AICallTranscript, text: String, asr: String, isFinish: Boolean)

    /**
     * 把文本转TTS，并作为语音播放
     */
    suspend fun textToTTS(callTranscript: AICallTranscript, type: Int = 2, needTranslate: Boolean? = null, transText: String? = null,
                          readDataStart: ((String) -> Unit)? = null, readDataFinish: ((String) -> Unit)? = null, isAutoReply: Boolean = false, infoType: String? = null,
                          extraMap: Map<String, String>? = null
    )
}
