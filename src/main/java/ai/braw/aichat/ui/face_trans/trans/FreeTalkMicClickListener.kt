package ai.braw.aichat.ui.face_trans.trans

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * The microphone label of ZalvoNiaFreeTalkActivity: flips the recording state held in the
 * BooleanRef, passes it to the RTC engine and shows the matching label.
 * Un-merged from app.subscribe.ClickDispatcher (kind 18, bindAudioClick); target and payload as it
 * passed them. The label is the binding's roleText (the clicked view).
 */
class FreeTalkMicClickListener(
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val state = target as Ref.BooleanRef
        val activity = payload as ZalvoNiaFreeTalkActivity
        // The flag flips first so setRecording and the label both use the new state. With no
        // rtcEngine, only the flag and label change.
        state.element = !state.element
        val viewModel = activity.mViewModel as ZalvoNiaActivityViewModel
        viewModel.rtcEngine?.setRecording(viewModel, state.element)
        if (state.element) {
            activity.mBinding.roleText.text = "打开麦克风"
        } else {
            activity.mBinding.roleText.text = "关闭麦克风"
        }
    }
}
