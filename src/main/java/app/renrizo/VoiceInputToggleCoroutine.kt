/*
 * Starts voice input for one side of the face-to-face screen, after first making sure the channel
 * has been joined. Type 1 selects the local side and any other value selects the remote side. Each
 * branch returns early if its input button is disabled. Otherwise it sets the speaking flag,
 * adjusts muting from the opposite side's output type, updates progress, starts a one-second
 * timer, and switches the button and list to listening.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivity
import app.core.ConnectionState
import app.ui.binding2.TranslatorBinding
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.delay
import java.util.Timer
import app.util.scrollToBottom

/**
 * ZalvoNiaActivity 的扩展函数：处理语音输入的切换
 */
suspend fun ZalvoNiaActivity.voiceInputToggleCoroutine(type: Int) {
    val viewModel = mViewModel

    // 尚未加入频道时先加入，并等待连接不再处于断开状态
    if (!viewModel.hasJoinStarted) {
        viewModel.joinChannel()
        // Polls every 50 ms and suspends for as long as the state stays DIS_CONNECTED.
        while (viewModel.connectionState.value == ConnectionState.DIS_CONNECTED) {
            delay(50)
        }
    }

    if (type == 1) {
        // 检查 localInput 是否可用
        if (!(mBinding as TranslatorBinding).localInput.isEnabled) {
            return
        }
        isLocalSpeaking = true

        val cfg = viewModel.audioOutputConfig
        // Output type 1 mutes and 2 unmutes; a null config or any other type leaves muting as it
        // was.
        if (cfg != null && cfg.remoteOutputType == 1) {
            setMuted(true)
        } else if (cfg != null && cfg.remoteOutputType == 2) {
            setMuted(false)
        }
        // Only the local branch shows this message.
        viewModel.showLocalizedMessage(R.string.face_to_face_bluetooth_speaking)
        viewModel.rtcEngine?.updateProgress(viewModel, 2)
        // The timer fires TimerTickTask at once and then every 1000 ms, and it is kept in
        // callTimer.
        Timer().also { viewModel.callTimer = it }.schedule(TimerTickTask(viewModel, 0), 0, 1000)
        (mBinding as TranslatorBinding).localInput.setImageResource(R.drawable.icon_voice_input_listener)

        // 停止对方识别，开始本方识别
        // The remote recognizer is stopped first, so only one side is being recognized at a time.
        ((mBinding as TranslatorBinding).localRecycle).scrollToBottom()
        leftMessageAdapter().showVoiceListenPrompt(localizedContext ?: this)
    } else {
        // 检查 remoteInput 是否可用
        if (!(mBinding as TranslatorBinding).remoteInput.isEnabled) {
            return
        }
        isRemoteSpeaking = true

        val cfg = viewModel.audioOutputConfig
        if (cfg != null && cfg.localOutputType == 1) {
            setMuted(true)
        } else if (cfg != null && cfg.localOutputType == 2) {
            setMuted(false)
        }
        viewModel.rtcEngine?.updateProgress(viewModel, 1)
        Timer().also { viewModel.callTimer = it }.schedule(TimerTickTask(viewModel, 0), 0, 1000)

        (mBinding as TranslatorBinding).remoteInput.setImageResource(R.drawable.icon_voice_input_listener)

        // 停止本方识别，开始对方识别
        ((mBinding as TranslatorBinding).remoteRecycle).scrollToBottom()
        rightMessageAdapter().showVoiceListenPrompt(localizedContext ?: this)
    }
}
