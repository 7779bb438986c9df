/*
 * Serves as one callback class for the video call screen, choosing its behaviour by a caseIndex
 * fixed at construction. Each branch casts the argument to the type it expects, so a caseIndex
 * paired with the wrong payload fails with a ClassCastException. Boolean cases sync button state,
 * show a snackbar hint on change and apply audio, dialog or input effects. Other cases relabel
 * languages, reload the caller language, show call time or handle view clicks.
 */
package app.livekit.ui

import ai.braw.aicall.ui.video.LivekitVideoActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.widget.DialogInfo
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.binding.CallVideoBinding
import app.callbacks2.MuteRecordingSuspend
import app.format.TimeFormatter as Coroutines
import app.dialog.DialogHelper
import app.ui.actions.TaskDispatcher
import app.logging2.Logger2
import app.util.getStringRes
import app.util.showSnackbar
import com.aiphone.secondphonenumber.R
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import livekit.org.webrtc.AudioTrack
import livekit.org.webrtc.MediaStreamTrack
import app.util.getDisplayName
import app.util.getPreference
import app.util.getDataStore2

class VideoCallbacks(private val activity: LivekitVideoActivity, private val caseIndex: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Index 3 takes a Map, 4 an Int, and 7 and 8 a String. Indexes 0, 1, 2, 5, 6, 9 and 10 take a
     * Boolean. Every other index, including negative ones, expects a View.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0, 1, 2, 6, 9, 10 -> {
                handleBoolean(p1 as Boolean?)
            }
            3 -> {
                (p1 as Map<*, *>).forEach { (k, v) -> if ((k as String?) == "TRANS_LOCAL_LAN_NAME_2") {
                    // For the TRANS_LOCAL_LAN_NAME_2 key, the value is reread from the data store
                    // instead of taken from the map, with an empty string as the default. The
                    // auto-translation sync is launched after both fields are set.
                    this.activity.viewModel.subtitle.value = getDataStore2(BaseApplication.instance).getPreference("TRANS_LOCAL_LAN_NAME_2", "") as String
                    this.activity.viewModel.callVideoInfo.callerLang = getDataStore2(BaseApplication.instance).getPreference("TRANS_LOCAL_LAN_NAME_2", "") as String
                    val model = this.activity.viewModel
                    model.viewModelScope.launch { model.syncAutoTranslationPreference() }
                } }
            }
            4 -> {
                val integer = p1 as Int
                val integer1 = this.activity.viewModel.reconnectCount.value
                // The time label changes only while reconnectCount holds 3, so a null or any other
                // count skips the update.
                if (integer1 != null && integer1 == 3) (this.activity.mBinding as CallVideoBinding).callTimeText.text = Coroutines.formatDuration(integer) }
            5 -> {
                // Only false is acted on: it clears loading, while true leaves loading unchanged.
                if (!(p1 as Boolean)) {
                    this.activity.viewModel.loading.value = false
                } }
            7, 8 -> {
                handleString(p1 as String)
            }
            else -> {
                onViewClick(p1 as View)
            }
        }
    }

    private fun handleString(p1: String) {
        val result: String
        // Case 7 writes the display name to the first language label; any other index writes it to
        // the second.
        when (this.caseIndex) {
            7 -> {
                result = getDisplayName(p1, true)
                (this.activity.mBinding as CallVideoBinding).firstLangText.text = result
            }
            else -> {
                result = getDisplayName(p1, true)
                (this.activity.mBinding as CallVideoBinding).secondLangText.text = result
            }
        }
    }

    /**
     * Called for indexes 0, 1, 2, 6, 9 and 10. Index 10 falls to the else branch, which only
     * refreshes view visibility.
     */
    private fun handleBoolean(p1: Boolean?) {
        when (this.caseIndex) {
            0 -> {
                // The snackbar appears only when the value differs from the button's selection, so
                // repeated equal values stay quiet. True hides transOffView with INVISIBLE (4),
                // and false shows it with VISIBLE (0).
                if ((this.activity.mBinding as CallVideoBinding).transButton.isSelected != p1) showSnackbar((this.activity.mBinding as CallVideoBinding).btnsLayout, getStringRes(if (p1!!) R.string.video_btn_hint_trans_off else R.string.video_btn_hint_trans_on))
                (this.activity.mBinding as CallVideoBinding).transButton.isSelected = p1!!
                (this.activity.mBinding as CallVideoBinding).transOffView.visibility = if (p1) 4 else 0 }
            1 -> {
                // Here the selection is the inverse of p1: true means remote voice on and an
                // unselected button.
                if ((this.activity.mBinding as CallVideoBinding).remoteVoiceButton.isSelected != !p1!!) showSnackbar((this.activity.mBinding as CallVideoBinding).btnsLayout, getStringRes(if (p1) R.string.video_btn_hint_remote_voice_on else R.string.video_btn_hint_remote_voice_off))
                (this.activity.mBinding as CallVideoBinding).remoteVoiceButton.isSelected = !p1
                val viewModel = this.activity.viewModel
                // The volume is scaled before setVolume, so true gives 100 / 100.0 = 1.0 and false
                // gives 0.0. The track is found by calleeUserId in remoteAudioTracks.
                val volume = if (p1) 100 else 0
                val calleeUserId = this.activity.viewModel.callVideoInfo.calleeUserId
                val pendingEvents = viewModel.pendingEvents
                Logger2.log("room to connect_")
                Logger2.log("changeRemoteAudioVolume_" + calleeUserId + "_" + volume)
                val tracks = pendingEvents.remoteAudioTracks
                val track: MediaStreamTrack? = tracks[calleeUserId]
                // only adjust a track that is still alive
                if (track != null && !track.isDisposed) {
                    val audioTrack: AudioTrack? = tracks[calleeUserId]
                    audioTrack?.setVolume(volume / 100.0)
                } }
            2 -> {
                // True opens an error dialog with no close button and no outside-tap dismissal,
                // and its action goes to TaskDispatcher with index 1; false does nothing.
                if (p1!!) DialogHelper.showDialogWithView(this.activity, DialogInfo(title = this.activity.getString(R.string.video_call_error), icon = R.drawable.video_call_error, hint = this.activity.getString(R.string.video_call_error_hint), isShowClose = false, confirmText = this.activity.getString(R.string.sure), hintCenter = false, dismissClickOutside = false, confirmDismiss = false), null, TaskDispatcher(this.activity, 1)) }
            6 -> {
                val view = (this.activity.mBinding as CallVideoBinding).inputLayout
                val int2: Int
                if (p1!!) {
                    int2 = 0
                } else {
                    int2 = 4
                }
                view.visibility = int2
                // Showing the input focuses the edit field, asks for the soft keyboard implicitly
                // and removes the button row from the layout.
                if (p1) {
                    (this.activity.mBinding as CallVideoBinding).inputEdit.requestFocus()
                    val systemService = this.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                    systemService.showSoftInput((this.activity.mBinding as CallVideoBinding).inputEdit, InputMethodManager.SHOW_IMPLICIT)
                    (this.activity.mBinding as CallVideoBinding).btnsLayout.visibility = View.GONE
                } else {
                    // On hide, the button row returns only when reconnectCount is 3; otherwise it
                    // stays gone.
                    val integer = this.activity.viewModel.reconnectCount.value
                    if (integer != null && integer == 3) (this.activity.mBinding as CallVideoBinding).btnsLayout.visibility =
                        0
                } }
            9 -> {
                if ((this.activity.mBinding as CallVideoBinding).voiceButton.isSelected != p1) showSnackbar((this.activity.mBinding as CallVideoBinding).btnsLayout, getStringRes(if (p1!!) R.string.video_btn_hint_voice_off else R.string.video_btn_hint_voice_on))
                (this.activity.mBinding as CallVideoBinding).voiceButton.isSelected = p1!!
                (this.activity.mBinding as CallVideoBinding).voiceIndicator.isSelected = p1
                val viewModel = this.activity.viewModel
                val booleanValue: Boolean = p1
                val pendingEvents = viewModel.pendingEvents
                // Muting runs asynchronously on viewModelScope through MuteRecordingSuspend, using
                // the current pendingEvents.
                this.activity.viewModel.viewModelScope.launch(block = MuteRecordingSuspend(booleanValue, pendingEvents, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
            else -> LivekitVideoActivity.updateViewsVisibility(this.activity)
        }
    }

    /**
     * Indexes 11 and 12 flip micEnabled, 13 and 14 flip cameraEnabled, and any other index
     * launches setRenderer on the activity's lifecycleScope.
     */
    private fun onViewClick(p1: View) {
        when (this.caseIndex) {
            11 -> {
                // A null micEnabled counts as false, so the first toggle turns the mic on.
                this.activity.viewModel.micEnabled.value = !(this.activity.viewModel.micEnabled.value ?: false) }
            12 -> {
                this.activity.viewModel.micEnabled.value = !(this.activity.viewModel.micEnabled.value ?: false) }
            13 -> {
                // The camera becomes true only when its value is exactly false, so a null value
                // becomes false.
                this.activity.viewModel.cameraEnabled.value = this.activity.viewModel.cameraEnabled.value == false }
            14 -> {
                this.activity.viewModel.cameraEnabled.value = this.activity.viewModel.cameraEnabled.value == false }
            else -> this.activity.lifecycleScope
            .launch{ LivekitVideoActivity.setRenderer(activity)}
        }
    }
}
