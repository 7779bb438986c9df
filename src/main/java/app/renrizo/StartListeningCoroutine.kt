/*
 * Puts the screen into listening mode. If no join has started, it joins the channel and suspends
 * in 50 ms polls for as long as the connection stays DIS_CONNECTED. It then unmutes, starts a
 * one-second tick timer and shows the listening prompt.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.AudioTransActivity
import app.core.ConnectionState
import com.aiphone.secondphonenumber.R
import java.util.Timer
import app.util.scrollToBottom
import kotlinx.coroutines.delay

/**
 * 进入倾听状态：取消静音，开始计时，更新UI、显示提示
 */
internal suspend fun AudioTransActivity.startListening() {
    /** 检查通话连接 */
    if (!mViewModel.hasJoinStarted) {
        mViewModel.joinChannel()
        while (mViewModel.connectionState.value ==
            ConnectionState.DIS_CONNECTED
        ) {
            delay(50L)
        }
    }
    setMuted(false)
    mViewModel.rtcEngine?.updateProgress(
        mViewModel,
        1
    )
    val timer = Timer()
    // Keeping the timer on the view model gives other code a handle to cancel it.
    mViewModel.callTimer = timer
    timer.schedule(
        TimerTickTask(
            mViewModel,
            0
        ), 0, 1000
    )
    isLocalSpeaking = true
    mBinding.imgArrow.setImageResource(R.drawable.icon_voice_input_listener)

    // 显示提示
    adapter.showVoiceListen(
        context
    )
    mBinding.listView.scrollToBottom()
}
