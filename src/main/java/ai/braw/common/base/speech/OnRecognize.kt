package ai.braw.common.base.speech

/**
 * @description 识别回调接口
 */
interface OnRecognize {
    // 识别中, 收到识别结果回调
    fun asrRecognizing(
        recognizing: String,
        resultId: String,
        type: Int,
        msAsrDuration: Long,
        timestamp: Long? = null,
        isAutoReply: Int,
        info: RemoteStreamMessage
    )

    // 识别结束,收到识别结果回调
    fun asrRecognized(text: String?, resultId: String, type: Int)

    // 翻译识别中
    fun tranRecognizing(text: String, resultId: String, type: Int, info: RemoteStreamMessage)

    // 翻译识别结束,收到识别结果回调
    fun tranRecognized(text: String?, resultId: String, type: Int)

    // 远端TTS音频开始播放
    fun remoteTtsVoiceStart(voiceId: String, text: String?)

    // 远端TTS音频播放结束
    fun remoteTtsVoiceFinish(voiceId: String)

    // TTS本地合成音频开始播放
    fun ttsVoiceStart(voiceId: String, type: Int)

    // TTS本地合成音频播放结束
    fun ttsVoiceFinish(voiceId: String, status: Int)

    // 收到远端消息通知
    fun onReceiveIntentMessage(info: RemoteStreamMessage)
}
