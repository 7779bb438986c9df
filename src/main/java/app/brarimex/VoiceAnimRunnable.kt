/*
 * Runnable that acts on which side's voice button was pressed. It reads canForceSwitch,
 * isLocalSpeakerActive and isServiceActive from the activity's view model, then updates the
 * binding's selection, the speaking views, the link caller and the LiveKit room user. Whichever
 * branch runs, it ends by animating swapButton back to full size over 300 ms.
 */
package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity
import ai.braw.common.widget.VoiceStateView
import app.analytics.EventRouter
import app.ui.binding2.AbstractZalvoNiaBinding
import android.view.View
import kotlin.jvm.internal.j_2

/**
 * Voice animation: after a voice button press, switches the active speaker
 * (0 = local side, otherwise the other side) and restores the button scale.
 */
internal class VoiceAnimRunnable(
    private val activity: NewZalvoNiaActivity,
    private val selfSpeakingView: VoiceStateView?,
    private val otherSpeakingView: VoiceStateView?,
    private val swapButton: VoiceStateView,
    private val swapLanguagesRequest: Int
) : Runnable {
    override fun run() {
        // Request 0 runs the local path; any other value, not only 1, runs the remote path.
        if (swapLanguagesRequest == 0) {
            // A null canForceSwitch value counts as false, so the layout selection and charge
            // status are skipped.
            if (activity.mViewModel.canForceSwitch.value == true) {
                (activity.mBinding as AbstractZalvoNiaBinding).localLangLayout.isSelected = true
                (activity.mBinding as AbstractZalvoNiaBinding).remoteLangLayout.isSelected = false
                ZalvoNiaSpeechHandler.sendChargeStatus(activity.mViewModel.linkCaller, false)
            }
            activity.toggleVoiceInput(selfSpeakingView, otherSpeakingView)
        } else {
            if (activity.mViewModel.canForceSwitch.value == true) {
                (activity.mBinding as AbstractZalvoNiaBinding).localLangLayout.isSelected = false
                (activity.mBinding as AbstractZalvoNiaBinding).remoteLangLayout.isSelected = true
                ZalvoNiaSpeechHandler.sendChargeStatus(activity.mViewModel.linkCaller, false)
            }
            // If isLocalSpeakerActive is already true, the setup below is skipped; remote
            // listening stops and isForceClickChanged is posted as true.
            if (activity.mViewModel.isLocalSpeakerActive) {
                activity.stopRemoteListening()
                activity.mViewModel.isForceClickChanged.postValue(true)
            } else {
                // The watchdog counter goes back to 0 and the current link task is interrupted
                // first; local listening is stopped only while the service is active.
                activity.mViewModel.watchdogCounter = 0
                activity.mViewModel.linkCaller.interruptTask()
                if (activity.mViewModel.isServiceActive) {
                    activity.stopLocalListening()
                }
                // The nullable views are skipped when null. The other side goes idle, the self
                // side goes to recognizing, and both amplitudes reset to 0.
                otherSpeakingView?.setIdle()
                otherSpeakingView?.setAmplitude(0.0f)
                selfSpeakingView?.setRecognizing()
                selfSpeakingView?.setAmplitude(0.0f)

                (activity.mBinding as AbstractZalvoNiaBinding).talkTransLocal.setIdle()
                (activity.mBinding as AbstractZalvoNiaBinding).talkTransLocal.setAmplitude(0.0f)
                (activity.mBinding as AbstractZalvoNiaBinding).talkTransRemote.setRecognizing()
                (activity.mBinding as AbstractZalvoNiaBinding).talkTransRemote.setAmplitude(0.0f)

                (activity.mBinding as AbstractZalvoNiaBinding).startListening.visibility = View.VISIBLE
                (activity.mBinding as AbstractZalvoNiaBinding).localLangLayout.isSelected = false
                (activity.mBinding as AbstractZalvoNiaBinding).remoteLangLayout.isSelected = true

                EventRouter.instance.trackSimpleEvent("local_trans_mic_btn_click", mapOf("role" to "other"))

                // Setting this flag after the UI changes means the next remote request takes the
                // branch above instead of repeating this setup.
                activity.mViewModel.isLocalSpeakerActive = true
                val viewModel = activity.mViewModel
                // When liveKitRoomManager is null, the room user is not changed.
                viewModel.liveKitRoomManager?.changeCallUser(viewModel, 1)

                val starterLocalLayoutManager = (activity.mBinding as AbstractZalvoNiaBinding).localRecycle
                j_2.r(starterLocalLayoutManager)
                activity.playStartFeedback()
            }
            // Runs in both remote sub-branches, after isLocalSpeakerActive has been read or set.
            activity.updateListeningMessage()
        }
        // Runs for every request value, after either branch.
        swapButton.animate().scaleX(1f).scaleY(1f).setDuration(300).start()
    }
}
