/*
 * Translates events from the live-translation screen into updates of its views and view-model
 * state, with one class serving every kind of event. Each instance is bound to an activity and an
 * integer `kind`. The generic `invoke(Any?)` switches on `kind`: it casts the payload and either
 * handles it inline or forwards it to the `Boolean?` overload or to `applyLanguage`, which switch
 * on the same `kind` again. All branches read and write the activity's binding, adapter and
 * `mViewModel`, so handlers for different kinds share that state through the view model's fields
 * and LiveData values.
 */
package app.brarimex

import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.model.ZalvoNiaType
import ai.braw.aichat.ui.face_trans.v2.LinstenSplitScreenView
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import ai.braw.common.model.LanguageChangeBean
import ai.braw.common.model.TransLanModel
import ai.braw.common.widget.DialogInfo
import aicall.callbacks.DismissCallbackListener
import android.view.View
import app.dialog.DialogHelper
import app.format.TimeFormatter
import app.ui.binding2.AbstractZalvoNiaBinding
import app.util.LanguageHelper
import app.util.getStringRes
import app.util.showToast
import android.app.Dialog
import android.content.res.Configuration
import ble.BleDeviceHelper
import ble.TranslateModeChangeData
import com.aiphone.secondphonenumber.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Lambda
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * One function object per event kind, implemented as a one-argument Kotlin lambda so it can be
 * passed wherever a `(Any?) -> Unit` callback is expected. `kind` selects the branch in all three
 * methods, so the same integer must be handled consistently in each of them.
 */
class ZalvoNiaHandler(val activity: NewZalvoNiaActivity, val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Entry point for every kind. Kinds 0, 1, 2, 4, 6, 11, 12, 14 and 15 cast the payload to
     * `Boolean?` and forward it. The `Boolean?` overload is more specific than `Any?`, so Kotlin
     * resolves those calls to it rather than recursing here. A payload of the wrong type throws a
     * ClassCastException at the cast.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> { // TtsPlayChange
                // Forwards to the overload, which sets the TTS toggle and updates the speech
                // config.
                invoke(p1 as Boolean?)
            }
            1 -> { // LocalSpeakChange
                invoke(p1 as Boolean?)
            }
            2 -> { // RemoteSpeakChange
                invoke(p1 as Boolean?)
            }
            3 -> { // AudioDetected
                // The non-null cast means a null amplitude throws here. The main listening
                // indicator always receives the value; the mode checks below decide which other
                // button also animates.
                val amplitude = p1 as Float
                (activity.mBinding as AbstractZalvoNiaBinding).startListening.setAmplitude(amplitude)
                // In free chat the single shared talk button shows the level. In button mode a
                // side's button gets it only while that side is speaking and its view reports
                // state 1. For example, if `isLocalSpeaking` is true but `talkTransLocal.state` is
                // 0, only `startListening` is updated.
                if (activity.mViewModel.chatMode.value == ChatMode.CHAT_FREELY) {
                    (activity.mBinding as AbstractZalvoNiaBinding).talkTransFree.setAmplitude(amplitude)
                } else if (activity.mViewModel.chatMode.value == ChatMode.CHAT_BTN) {
                    if (activity.mViewModel.isLocalSpeaking && (activity.mBinding as AbstractZalvoNiaBinding).talkTransLocal.state == 1) {
                        (activity.mBinding as AbstractZalvoNiaBinding).talkTransLocal.setAmplitude(amplitude)
                    }
                    if (activity.mViewModel.isRemoteSpeaking && (activity.mBinding as AbstractZalvoNiaBinding).talkTransRemote.state == 1) {
                        (activity.mBinding as AbstractZalvoNiaBinding).talkTransRemote.setAmplitude(amplitude)
                    }
                }
            }
            4 -> { // SplitChange
                invoke(p1 as Boolean?)
            }
            5 -> { // CounterChange
                val seconds = p1 as Int
                // A count of zero or below shows the fixed "0:00" text instead of calling the
                // formatter.
                if (seconds > 0) {
                    (activity.mBinding as AbstractZalvoNiaBinding).time.setText(TimeFormatter.formatDuration(seconds))
                } else {
                    (activity.mBinding as AbstractZalvoNiaBinding).time.setText("0:00")
                }
            }
            6 -> { // NotifyUpdate
                invoke(p1 as Boolean?)
            }
            7 -> { // LocalLangChange
                // Kinds 7 and 8 share `applyLanguage`, which switches on `kind` again to pick the
                // local or remote side.
                applyLanguage(p1 as TransLanModel)
            }
            8 -> { // RemoteLangChange
                applyLanguage(p1 as TransLanModel)
            }
            9 -> { // ConnectionStateChange
                // A null state matches no constant and falls through to the empty `else`.
                when (p1 as ConnectState?) {
                    ConnectState.CONNECTING -> {
                        (activity.mBinding as AbstractZalvoNiaBinding).loadingImg.setVisibility(View.VISIBLE)
                        (activity.mBinding as AbstractZalvoNiaBinding).listenButton.setSelected(true)
                        (activity.mBinding as AbstractZalvoNiaBinding).listenButton.setVisibility(View.GONE)
                        (activity.mBinding as AbstractZalvoNiaBinding).more.setVisibility(View.GONE)
                        (activity.mBinding as AbstractZalvoNiaBinding).startListening.setVisibility(View.GONE)
                    }
                    ConnectState.CONNECTED -> {
                        // This flag is read again when refreshing notifications for kind 6.
                        activity.mViewModel.hasConnected = true
                        (activity.mBinding as AbstractZalvoNiaBinding).split.setVisibility(View.VISIBLE)
                        (activity.mBinding as AbstractZalvoNiaBinding).listenState.setVisibility(View.VISIBLE)
                        (activity.mBinding as AbstractZalvoNiaBinding).startListening.setVisibility(View.VISIBLE)
                        // The speaker is turned on only when the view model says so; otherwise the
                        // current audio route is left as it is.
                        if (activity.mViewModel.shouldUseSpeaker()) {
                            activity.setSpeakPhoneOn(activity.mViewModel, true)
                        }
                        (activity.mBinding as AbstractZalvoNiaBinding).talkTrans.animate().scaleX(0.9f).scaleY(0.9f).setDuration(300L).withEndAction(TalkTransScaleBackTask(activity)).start()
                        // Only listen mode rejoins the call user here. The other modes call
                        // `changeCallUser` with their own argument when the mode changes.
                        if (activity.mViewModel.chatMode.value == ChatMode.LISTEN) {
                            val vm = activity.mViewModel
                            vm.liveKitClient?.changeCallUser(vm, 1)
                        }
                        (activity.mBinding as AbstractZalvoNiaBinding).listenState.setSelected(false)
                        (activity.mBinding as AbstractZalvoNiaBinding).pauseIcon.setVisibility(View.GONE)
                        activity.updateListeningMessage()
                        val vm2 = activity.mViewModel
                        // The timer restarts from zero on every successful connect. `postValue`
                        // applies asynchronously on the main thread, so the new value may not be
                        // visible yet when the countdown coroutine starts.
                        vm2.timerSeconds.postValue(0)
                        // The previous countdown is cancelled and cleared before a new one is
                        // launched, so repeated CONNECTED events leave exactly one countdown
                        // running.
                        vm2.countdownJob?.cancel(null)
                        vm2.countdownJob = null
                        // The job runs in `viewModelScope` on the main dispatcher, so it is also
                        // cancelled when the view model is cleared.
                        vm2.countdownJob = vm2.viewModelScope.launch(Dispatchers.Main) { countdownPollSuspend(vm2) }
                    }
                    ConnectState.CLOSED -> {
                        // A closed connection tears down the session. It posts STOP (handled by
                        // kind 10), destroys the LiveKit client if present, stops audio and clears
                        // both speaking flags.
                        activity.mViewModel.chatMode.postValue(ChatMode.STOP)
                        activity.mViewModel.liveKitClient?.destroyLiveKit()
                        activity.mViewModel.stopAudio()
                        activity.mViewModel.isRemoteSpeaking = false
                        activity.mViewModel.isLocalSpeaking = false
                    }
                    ConnectState.RESTART -> {
                        (activity.mBinding as AbstractZalvoNiaBinding).listenState.setVisibility(View.INVISIBLE)
                        (activity.mBinding as AbstractZalvoNiaBinding).startListening.setVisibility(View.GONE)
                        (activity.mBinding as AbstractZalvoNiaBinding).pauseIcon.setVisibility(View.GONE)
                        (activity.mViewModel as NewZalvoNiaViewModel).timerSeconds.postValue(0)
                        // On restart the countdown is cancelled but not relaunched; a new one
                        // starts only on the next CONNECTED.
                        val vm3 = activity.mViewModel
                        vm3.countdownJob?.cancel(null)
                        vm3.countdownJob = null
                        // The message list is cleared before the adapter is notified, so the
                        // RecyclerView redraws from the empty list.
                        activity.mViewModel.messageList.clear()
                        activity.adapter.notifyDataSetChanged()
                        // Returning to LISTEN runs the kind 10 handler for that mode once the
                        // posted value is dispatched.
                        activity.mViewModel.chatMode.postValue(ChatMode.LISTEN)
                        activity.mViewModel.stopAudio()
                        activity.mViewModel.isRemoteSpeaking = false
                        activity.mViewModel.isLocalSpeaking = false
                        // Speaking side 0 is the same value the recording-stopped branch (kind 11)
                        // writes, and it goes with both speaking flags being false.
                        activity.mViewModel.speakingSide = 0
                        activity.showRestartPrompt()
                    }
                    ConnectState.DIS_CONNECTED -> {
                        (activity.mViewModel as NewZalvoNiaViewModel).chatMode.postValue(ChatMode.STOP)
                        activity.mViewModel.liveKitClient?.destroyLiveKit()
                        activity.mViewModel.stopAudio()
                        activity.mViewModel.isRemoteSpeaking = false
                        activity.mViewModel.isLocalSpeaking = false
                        activity.mViewModel.speakingSide = 0
                        // Captured so the dialog callback below receives the view model that was
                        // current when the disconnect arrived.
                        val vm4 = activity.mViewModel
                        // Only one server error dialog at a time
                        if (!RecordingFlags.muted) {
                            // The flag is raised before the dialog is built, so a second
                            // DIS_CONNECTED arriving while it is shown skips this block.
                            RecordingFlags.muted = true
                            val info = DialogInfo()
                            info.hint = activity.getString(R.string.net_error_server)
                            info.cancelText = activity.getString(R.string.retry)
                            info.confirmText = activity.getString(R.string.btn_exit)
                            // The dialog offers retry as the cancel action and exit as the confirm
                            // action. What each choice does is decided by
                            // `FinishActivityDialogCallback`.
                            val dialog: Dialog = DialogHelper.showHintDialogWithCallback(activity, info, FinishActivityDialogCallback(activity, vm4))
                            // The dialog cannot be dismissed with back or an outside tap, so the
                            // user has to pick one of its two buttons.
                            dialog.setCancelable(false)
                            dialog.setOnDismissListener(DismissCallbackListener(2, null))
                        }
                    }
                    else -> {}
                }
            }
            10 -> { // ModeChange
                // Each mode sets the header text, the visibility of the button rows, the
                // exchange-button look and the bottom background, then tells `modeController()`
                // about the change. A null mode does nothing.
                when (p1 as ChatMode?) {
                    ChatMode.LISTEN -> {
                        (activity.mBinding as AbstractZalvoNiaBinding).faceType.setText(getStringRes(R.string.face_type_linste))
                        activity.pendingTask?.cancelFlip()
                        (activity.mBinding as AbstractZalvoNiaBinding).remoteLangLayout.setSelected(false)
                        (activity.mBinding as AbstractZalvoNiaBinding).localLangLayout.setSelected(false)
                        (activity.mBinding as AbstractZalvoNiaBinding).bottomBtns.setVisibility(View.VISIBLE)
                        (activity.mBinding as AbstractZalvoNiaBinding).bottomBtns2.setVisibility(View.GONE)
                        (activity.mBinding as AbstractZalvoNiaBinding).exchangeLang.setBackgroundResource(R.drawable.bg_face_tran_change_lang_mid)
                        (activity.mBinding as AbstractZalvoNiaBinding).exchangeLang.setImageResource(R.drawable.icon_face_exchange_1)
                        // In RESTART the listen button is shown unselected. Any other known state
                        // selects it and restores the more-menu. While no state has been set yet,
                        // the button is left untouched.
                        if ((activity.mViewModel as NewZalvoNiaViewModel).connectState.value == ConnectState.RESTART) {
                            (activity.mBinding as AbstractZalvoNiaBinding).listenButton.setSelected(false)
                        } else if ((activity.mViewModel as NewZalvoNiaViewModel).connectState.value != null) {
                            (activity.mBinding as AbstractZalvoNiaBinding).listenButton.setSelected(true)
                            (activity.mBinding as AbstractZalvoNiaBinding).more.setVisibility(View.VISIBLE)
                            activity.updateListeningMessage()
                        }
                        // Only a live connection rejoins the call user with argument 1 and shows
                        // the listening status row.
                        if ((activity.mViewModel as NewZalvoNiaViewModel).connectState.value == ConnectState.CONNECTED) {
                            (activity.mBinding as AbstractZalvoNiaBinding).listenState.setVisibility(View.VISIBLE)
                            activity.mViewModel.liveKitClient?.changeCallUser(activity.mViewModel, 1)
                        }
                        // The controller switch comes after the view updates and before the
                        // adapter refresh, so rows are rebound after the mode change.
                        activity.mViewModel.modeController().changeMode(ChatMode.LISTEN)
                        (activity.mBinding as AbstractZalvoNiaBinding).bottom.setBackgroundResource(R.drawable.bg_face_tran_bottom_1)
                        activity.adapter.notifyDataSetChanged()
                    }
                    ChatMode.CHAT_FREELY -> {
                        // Split screen is turned off first. Its handler (kind 4) then hides the
                        // split view, so the free-chat layout uses the single message list.
                        activity.mViewModel.splitScreen.postValue(false)
                        activity.pendingTask?.cancelFlip()
                        (activity.mBinding as AbstractZalvoNiaBinding).faceType.setText(getStringRes(R.string.face_type_free))
                        (activity.mBinding as AbstractZalvoNiaBinding).split.setSelected(false)
                        (activity.mBinding as AbstractZalvoNiaBinding).startListening.setVisibility(View.VISIBLE)
                        (activity.mBinding as AbstractZalvoNiaBinding).remoteLangLayout.setSelected(true)
                        (activity.mBinding as AbstractZalvoNiaBinding).localLangLayout.setSelected(true)
                        (activity.mBinding as AbstractZalvoNiaBinding).more.setVisibility(View.GONE)
                        (activity.mBinding as AbstractZalvoNiaBinding).listenButton.setSelected(true)
                        (activity.mBinding as AbstractZalvoNiaBinding).bottomBtns2.setVisibility(View.VISIBLE)
                        (activity.mBinding as AbstractZalvoNiaBinding).talkTransFree.setVisibility(View.VISIBLE)
                        (activity.mBinding as AbstractZalvoNiaBinding).talkTransRemote.setVisibility(View.GONE)
                        (activity.mBinding as AbstractZalvoNiaBinding).talkTransLocal.setVisibility(View.GONE)
                        (activity.mBinding as AbstractZalvoNiaBinding).talkTransText.setVisibility(View.GONE)
                        (activity.mBinding as AbstractZalvoNiaBinding).bottomBtns.setVisibility(View.INVISIBLE)
                        (activity.mBinding as AbstractZalvoNiaBinding).exchangeLang.setBackgroundResource(R.drawable.icon_face_exchange_freely)
                        (activity.mBinding as AbstractZalvoNiaBinding).exchangeLang.setImageResource(0)
                        activity.mViewModel.modeController().changeMode(ChatMode.CHAT_FREELY)
                        // Free chat passes 2 to `changeCallUser`. Listen mode uses 1, and pausing
                        // uses 0.
                        activity.mViewModel.liveKitClient?.changeCallUser(activity.mViewModel, 2)
                        (activity.mBinding as AbstractZalvoNiaBinding).talkTransFree.start()
                        (activity.mBinding as AbstractZalvoNiaBinding).bottom.setBackgroundResource(R.drawable.bg_face_tran_bottom_2)
                        activity.adapter.notifyDataSetChanged()
                        // The guide is requested each time this mode is entered until the view
                        // model's `guideShown` becomes true.
                        if (!activity.mViewModel.guideShown) {
                            (activity.mViewModel as NewZalvoNiaViewModel).showGuide.postValue(true)
                        }
                        activity.updateListeningMessage()
                    }
                    ChatMode.CHAT_BTN -> {
                        activity.mViewModel.splitScreen.postValue(false)
                        activity.pendingTask?.cancelFlip()
                        (activity.mBinding as AbstractZalvoNiaBinding).faceType.setText(getStringRes(R.string.face_type_btn))
                        (activity.mBinding as AbstractZalvoNiaBinding).split.setSelected(false)
                        if (!activity.mViewModel.guideShown) {
                            (activity.mViewModel as NewZalvoNiaViewModel).showGuide.postValue(true)
                        }
                        (activity.mBinding as AbstractZalvoNiaBinding).remoteLangLayout.setSelected(true)
                        (activity.mBinding as AbstractZalvoNiaBinding).localLangLayout.setSelected(true)
                        (activity.mBinding as AbstractZalvoNiaBinding).more.setVisibility(View.GONE)
                        (activity.mBinding as AbstractZalvoNiaBinding).bottomBtns2.setVisibility(View.VISIBLE)
                        (activity.mBinding as AbstractZalvoNiaBinding).talkTransFree.setVisibility(View.GONE)
                        (activity.mBinding as AbstractZalvoNiaBinding).talkTransRemote.setVisibility(View.VISIBLE)
                        (activity.mBinding as AbstractZalvoNiaBinding).talkTransLocal.setVisibility(View.VISIBLE)
                        (activity.mBinding as AbstractZalvoNiaBinding).bottomBtns.setVisibility(View.INVISIBLE)
                        (activity.mBinding as AbstractZalvoNiaBinding).talkTransText.setVisibility(View.VISIBLE)
                        (activity.mBinding as AbstractZalvoNiaBinding).exchangeLang.setBackgroundResource(R.drawable.bg_face_tran_change_lang_mid)
                        (activity.mBinding as AbstractZalvoNiaBinding).exchangeLang.setImageResource(R.drawable.icon_face_exchange_2)
                        activity.mViewModel.modeController().changeMode(ChatMode.CHAT_BTN)
                        // Button mode calls `toggleVoiceInput` with two null arguments right after
                        // switching the controller.
                        activity.toggleVoiceInput(null, null)
                        (activity.mBinding as AbstractZalvoNiaBinding).bottom.setBackgroundResource(R.drawable.bg_face_tran_bottom_2)
                        activity.adapter.notifyDataSetChanged()
                        activity.updateListeningMessage()
                    }
                    // STOP only resets views: it clears selection, stops and zeroes both side
                    // buttons and hides the listening indicators. It does not call
                    // `modeController()` or `changeCallUser`.
                    ChatMode.STOP -> {
                        (activity.mBinding as AbstractZalvoNiaBinding).faceType.setText(getStringRes(R.string.face_type_linste))
                        (activity.mBinding as AbstractZalvoNiaBinding).listenButton.setSelected(false)
                        (activity.mBinding as AbstractZalvoNiaBinding).remoteLangLayout.setSelected(false)
                        (activity.mBinding as AbstractZalvoNiaBinding).localLangLayout.setSelected(false)
                        (activity.mBinding as AbstractZalvoNiaBinding).startListening.setVisibility(View.GONE)
                        (activity.mBinding as AbstractZalvoNiaBinding).talkTransRemote.stop()
                        (activity.mBinding as AbstractZalvoNiaBinding).talkTransRemote.setAmplitude(0.0f)
                        (activity.mBinding as AbstractZalvoNiaBinding).talkTransLocal.stop()
                        (activity.mBinding as AbstractZalvoNiaBinding).talkTransLocal.setAmplitude(0.0f)
                        (activity.mBinding as AbstractZalvoNiaBinding).listenState.setVisibility(View.INVISIBLE)
                        (activity.mBinding as AbstractZalvoNiaBinding).exchangeLang.setBackgroundResource(R.drawable.bg_face_tran_change_lang_mid)
                        (activity.mBinding as AbstractZalvoNiaBinding).bottom.setBackgroundResource(R.drawable.bg_face_tran_bottom_1)
                    }
                    else -> {}
                }
            }
            11 -> { // RecordingStopped
                invoke(p1 as Boolean?)
            }
            12 -> { // ListeningPauseChange
                invoke(p1 as Boolean?)
            }
            13 -> { // SpeakPhoneToggled
                // The cast only checks the payload type. The branch toggles the current
                // `speakPhoneOn` value whatever the payload says. A null current value counts as
                // off, so true is posted.
                p1 as Boolean
                if ((activity.mViewModel as NewZalvoNiaViewModel).speakPhoneOn.value == true) {
                    (activity.mViewModel as NewZalvoNiaViewModel).speakPhoneOn.postValue(false)
                } else {
                    (activity.mViewModel as NewZalvoNiaViewModel).speakPhoneOn.postValue(true)
                }
            }
            14 -> {
                invoke(p1 as Boolean?)
            }
            // Kind 15 has no branch of its own in the overload and reaches its `else`, the same
            // type switch as kind 14.
            15 -> {
                invoke(p1 as Boolean?)
            }
            else -> { // BtnModeChange
                // Any kind not listed above, including 16, ends here. It acts only in button mode
                // with a non-null payload and presses a side's talk button as if the user tapped
                // it.
                val translateModeChangeData = p1 as TranslateModeChangeData?
                if (translateModeChangeData != null && activity.mViewModel.chatMode.value == ChatMode.CHAT_BTN) {
                    // Only earphone models 1 and 2 are recognised. Any other model leaves both
                    // buttons untouched in the headphones-to-headphones case.
                    val isModelOne = translateModeChangeData.earphoneModel == 1
                    val isModelTwo = translateModeChangeData.earphoneModel == 2
                    // The stored BLE scan result is cleared before the button is pressed.
                    BleDeviceHelper.scanResultData.setValue(null)
                    // Phone-to-headphones always presses the local button, whatever the earphone
                    // model. Headphones-to-headphones maps model 1 to the remote button and model
                    // 2 to the local one.
                    if (activity.mViewModel.zalvoNiaType == ZalvoNiaType.TYPE_PHONE_TO_HEADPHONES) {
                        (activity.mBinding as AbstractZalvoNiaBinding).talkTransLocal.performClick()
                    } else if (activity.mViewModel.zalvoNiaType == ZalvoNiaType.TYPE_HEADPHONES_TO_HEADPHONES) {
                        if (isModelOne) {
                            (activity.mBinding as AbstractZalvoNiaBinding).talkTransRemote.performClick()
                        } else if (isModelTwo) {
                            (activity.mBinding as AbstractZalvoNiaBinding).talkTransLocal.performClick()
                        }
                    }
                }
            }
        }
    }

    /**
     * Second dispatch for the kinds whose payload is a `Boolean?`. It is reached only through the
     * forwarding calls in `invoke(Any?)`, so `kind` here is one of 0, 1, 2, 4, 6, 11, 12, 14 or
     * 15. Some branches use `!!` and throw on null; others treat null as a value of its own.
     */
    fun invoke(p1: Boolean?) {
        when (kind) {
            0 -> {
                // A null payload throws here, before any view or view-model state changes.
                val isPlay = p1!!
                (activity.mBinding as AbstractZalvoNiaBinding).ttsPlay.setSelected(isPlay)
                val vm = activity.mViewModel
                // The mute flag is the inverse of the play toggle, so it is set even when the
                // speech config update below is skipped.
                vm.ttsMuted = !isPlay
                val sourceLang = vm.sourceLanguage.value as TransLanModel?
                val targetLang = vm.targetLanguage.value as TransLanModel?
                if (!sourceLang?.name.isNullOrEmpty() && !targetLang?.name.isNullOrEmpty()) {
                    // The speech config is sent only when both languages have non-empty names; a
                    // null language or name skips it. The third argument is 1 for play and 0 for
                    // mute.
                    vm.viewModelScope.launch { vm.speechConfigSuspend(sourceLang, targetLang, if (isPlay) 1 else 0) }
                }
            }
            1 -> {
                val isPause = p1
                // Outside CONNECTED the local-speak event is ignored entirely, including the
                // `updateLocalSpeak` call.
                if (activity.mViewModel.connectState.value == ConnectState.CONNECTED) {
                    // `!= false` is true for both true and null. So listening stops only when the
                    // payload is true or null and local speak is on or unset. For example, payload
                    // true with `localSpeakOn` false starts listening, but the next step still
                    // records local speak as false.
                    if (isPause != false && activity.mViewModel.localSpeakOn.value != false) {
                        NewZalvoNiaActivity.stopListening(activity)
                    } else {
                        NewZalvoNiaActivity.startListening(activity)
                    }
                    // Only an explicit false records local speaking as on. Both true and null
                    // record it as off.
                    if (isPause == false) {
                        activity.mViewModel.updateLocalSpeak(true)
                    } else {
                        activity.mViewModel.updateLocalSpeak(false)
                    }
                }
            }
            2 -> {
                val isPause = p1
                // Same gating and start/stop rule as the local branch, but checked against
                // `remoteSpeakOn`.
                if (activity.mViewModel.connectState.value == ConnectState.CONNECTED) {
                    if (isPause != false && activity.mViewModel.remoteSpeakOn.value != false) {
                        NewZalvoNiaActivity.stopListening(activity)
                    } else {
                        NewZalvoNiaActivity.startListening(activity)
                    }
                    if (isPause == false) {
                        // In phone-to-headphones mode the speaker is turned off while the remote
                        // side speaks and back on when it stops. In other modes the audio route is
                        // left alone.
                        if ((activity.mViewModel as NewZalvoNiaViewModel).zalvoNiaType == ZalvoNiaType.TYPE_PHONE_TO_HEADPHONES) {
                            activity.setSpeakPhoneOn(activity.mViewModel, false)
                        }
                        activity.mViewModel.updateRemoteSpeak(true)
                    } else {
                        if ((activity.mViewModel as NewZalvoNiaViewModel).zalvoNiaType == ZalvoNiaType.TYPE_PHONE_TO_HEADPHONES) {
                            activity.setSpeakPhoneOn(activity.mViewModel, true)
                        }
                        activity.mViewModel.updateRemoteSpeak(false)
                    }
                }
            }
            4 -> {
                // A null payload throws. Turning split on refreshes both adapters of the split
                // view; turning it off refreshes the main adapter and calls
                // `updateLocalListVisibility(false)`.
                val isSplit = p1!!
                if (isSplit) {
                    (activity.mBinding as AbstractZalvoNiaBinding).split.setImageResource(R.drawable.icon_face_btn_split_on)
                    (activity.mBinding as AbstractZalvoNiaBinding).listenSplitView.setVisibility(View.VISIBLE)
                    val view: LinstenSplitScreenView = (activity.mBinding as AbstractZalvoNiaBinding).listenSplitView
                    view.tranAdapter.notifyDataSetChanged()
                    view.asrAdapter.notifyDataSetChanged()
                } else {
                    (activity.mBinding as AbstractZalvoNiaBinding).split.setImageResource(R.drawable.icon_face_btn_split)
                    (activity.mBinding as AbstractZalvoNiaBinding).listenSplitView.setVisibility(View.GONE)
                    // The main list is refreshed when the split view is hidden, so it shows the
                    // current messages again.
                    activity.adapter.notifyDataSetChanged()
                    activity.updateLocalListVisibility(false)
                }
            }
            6 -> {
                // A null payload is ignored. Any non-null value, true or false, triggers the
                // refresh.
                if (p1 != null) {
                    // The pending counter is reset before the refresh.
                    activity.mViewModel.pendingCount = 0
                    // Only the list that is on screen is refreshed, based on the current
                    // `splitScreen` value.
                    if (activity.mViewModel.splitScreen.value == true) {
                        val view: LinstenSplitScreenView = (activity.mBinding as AbstractZalvoNiaBinding).listenSplitView
                        view.tranAdapter.notifyDataSetChanged()
                        view.asrAdapter.notifyDataSetChanged()
                    } else {
                        activity.adapter.notifyDataSetChanged()
                    }
                    activity.updateLocalListVisibility(false)
                    val localRecycle = (activity.mBinding as AbstractZalvoNiaBinding).localRecycle
                    val hasConnected = activity.mViewModel.hasConnected
                }
            }
            11 -> {
                // Only true resets the speaking state and the button animations; false does
                // nothing, and null throws.
                if (p1!!) {
                    activity.mViewModel.isLocalSpeaking = false
                    activity.mViewModel.isRemoteSpeaking = false
                    // Side 0 goes together with both speaking flags being false, as in the RESTART
                    // and DIS_CONNECTED branches.
                    activity.mViewModel.speakingSide = 0
                    (activity.mBinding as AbstractZalvoNiaBinding).remoteLangLayout.setSelected(false)
                    (activity.mBinding as AbstractZalvoNiaBinding).localLangLayout.setSelected(false)
                    (activity.mBinding as AbstractZalvoNiaBinding).startListening.setVisibility(View.GONE)
                    (activity.mBinding as AbstractZalvoNiaBinding).talkTransRemote.stop()
                    (activity.mBinding as AbstractZalvoNiaBinding).talkTransRemote.setAmplitude(0.0f)
                    (activity.mBinding as AbstractZalvoNiaBinding).talkTransLocal.stop()
                    (activity.mBinding as AbstractZalvoNiaBinding).talkTransLocal.setAmplitude(0.0f)
                }
            }
            12 -> {
                val isPause = p1
                // Pause changes apply only in a known state other than DIS_CONNECTED or RESTART.
                // With no state yet, or in either of those two, the event is dropped.
                if (activity.mViewModel.connectState.value != null && activity.mViewModel.connectState.value != ConnectState.DIS_CONNECTED && activity.mViewModel.connectState.value != ConnectState.RESTART) {
                    // The toast text shows the raw payload and is passed `testOnly = true`.
                    activity.showToast("isPause$isPause", testOnly = true)
                    if (isPause!!) {
                        // Pausing sends 0 to `changeCallUser` in every mode, before the per-mode
                        // view changes below.
                        activity.mViewModel.liveKitClient?.changeCallUser(activity.mViewModel, 0)
                        (activity.mBinding as AbstractZalvoNiaBinding).startListening.setVisibility(View.GONE)
                        // In listen mode the shared listening message becomes display type 6 with
                        // the restart text. The adapter is refreshed so that row redraws with it.
                        if (activity.mViewModel.chatMode.value == ChatMode.LISTEN) {
                            activity.mViewModel.listeningMessage.displayType = 6
                            activity.mViewModel.listeningMessage.message = getStringRes(R.string.face_restart_2)
                            activity.adapter.notifyDataSetChanged()
                            (activity.mBinding as AbstractZalvoNiaBinding).listenStateText.setText(getStringRes(R.string.face_restart_2))
                            (activity.mBinding as AbstractZalvoNiaBinding).listenState.setSelected(true)
                            (activity.mBinding as AbstractZalvoNiaBinding).listenState.setVisibility(View.VISIBLE)
                        } else if (activity.mViewModel.chatMode.value == ChatMode.CHAT_BTN) {
                            (activity.mViewModel as NewZalvoNiaViewModel).chatBtnPaused.postValue(true)
                            (activity.mBinding as AbstractZalvoNiaBinding).localLangLayout.setSelected(false)
                            (activity.mBinding as AbstractZalvoNiaBinding).remoteLangLayout.setSelected(false)
                            // In button mode both language panels are deselected, the list is
                            // refreshed and `chatBtnPaused` is posted as true.
                            activity.adapter.notifyDataSetChanged()
                            (activity.mBinding as AbstractZalvoNiaBinding).listenState.setVisibility(View.INVISIBLE)
                        } else if (activity.mViewModel.chatMode.value == ChatMode.CHAT_FREELY) {
                            (activity.mBinding as AbstractZalvoNiaBinding).talkTransFree.stop()
                            (activity.mBinding as AbstractZalvoNiaBinding).listenState.setVisibility(View.INVISIBLE)
                        }
                        (activity.mBinding as AbstractZalvoNiaBinding).pauseIcon.setVisibility(View.VISIBLE)
                    } else {
                        (activity.mBinding as AbstractZalvoNiaBinding).listenState.setVisibility(View.VISIBLE)
                        (activity.mBinding as AbstractZalvoNiaBinding).startListening.setVisibility(View.VISIBLE)
                        // On resume only listen mode rejoins the call user with argument 1 and
                        // sets the listening message to display type 3.
                        if (activity.mViewModel.chatMode.value == ChatMode.LISTEN) {
                            activity.mViewModel.liveKitClient?.changeCallUser(activity.mViewModel, 1)
                            activity.mViewModel.listeningMessage.displayType = 3
                        } else if (activity.mViewModel.chatMode.value == ChatMode.CHAT_BTN) {
                            // When both speaking flags are true, only the local button restarts,
                            // because local is checked first.
                            if (activity.mViewModel.isLocalSpeaking) {
                                (activity.mBinding as AbstractZalvoNiaBinding).talkTransLocal.start()
                            } else if (activity.mViewModel.isRemoteSpeaking) {
                                (activity.mBinding as AbstractZalvoNiaBinding).talkTransRemote.start()
                            }
                            activity.adapter.notifyDataSetChanged()
                        } else if (activity.mViewModel.chatMode.value == ChatMode.CHAT_FREELY) {
                            (activity.mBinding as AbstractZalvoNiaBinding).talkTransFree.start()
                        }
                        // The listening message is rebuilt only while connected; in other allowed
                        // states the resume changes only the views above.
                        if (activity.mViewModel.connectState.value == ConnectState.CONNECTED) {
                            activity.updateListeningMessage()
                        }
                        (activity.mBinding as AbstractZalvoNiaBinding).listenState.setSelected(false)
                        (activity.mBinding as AbstractZalvoNiaBinding).pauseIcon.setVisibility(View.GONE)
                    }
                }
            }
            14 -> {
                // Kinds 14 and 15 both run the same type switch on the activity.
                NewZalvoNiaActivity.switchZalvoNiaType(activity)
            }
            else -> {
                NewZalvoNiaActivity.switchZalvoNiaType(activity)
            }
        }
    }

    /**
     * Shows the new name on the local (kind 7) or remote (any other kind, in practice 8) language
     * label. The local branch also rebuilds a localized context and updates the listening row.
     * Both branches refresh the listening message only while connected.
     */
    fun applyLanguage(language: TransLanModel) {
        when (kind) {
            7 -> {
                (activity.mBinding as AbstractZalvoNiaBinding).localLangName.setText(language.localName)
                val locale = language.name
                // A copy of the current configuration is changed, so the activity's own resources
                // keep their locale.
                val config = Configuration(activity.resources.configuration)
                val languageBean: LanguageChangeBean = LanguageHelper.getLanguageFromAsrTag(locale)
                config.setLocale(Locale(languageBean.language, languageBean.countryCode))
                // `createConfigurationContext` returns a new context whose resources use the
                // chosen locale. Strings read from `hostContext` afterwards are in the local
                // language.
                activity.hostContext = activity.createConfigurationContext(config)
                // The view model keeps only a weak reference to the localized context, so it does
                // not hold the context strongly.
                activity.mViewModel.contextRef = WeakReference(activity.hostContext)
                // While the local side is speaking, the last row is made to show the listening
                // prompt in the new language. While neither side speaks, the last translation is
                // cleared instead. While only the remote side speaks, the list is left unchanged.
                if (activity.mViewModel.isLocalSpeaking) {
                    val ctx = activity.hostContext
                    // With an empty list the listening message is appended at index 0 (size 1
                    // minus 1). Otherwise the last row is reused when its type is 3 and appended
                    // after it when not.
                    activity.adapter.messages.isNotEmpty().also { isNotEmpty ->
                        if (isNotEmpty) {
                            val list = activity.adapter.messages
                            val last = list.last() as TableFaceTranslationMessage
                            // A type 3 row is rewritten in place: its text becomes the prompt from
                            // the new context and its translation is set to null. Then only that
                            // last position is rebound.
                            if (last.messageTye == 3) {
                                last.message = ctx?.getString(R.string.face_trans_voice_listen).toString()
                                last.messageTrans = null
                                activity.adapter.notifyItemChanged(activity.adapter.messages.size - 1)
                            } else {
                                // `listeningMessage` is appended by reference, so later changes to
                                // it in the view model show up in this row on the next rebind.
                                activity.adapter.messages.add(activity.adapter.viewModel.listeningMessage)
                                activity.adapter.notifyItemInserted(activity.adapter.messages.size - 1)
                            }
                        } else {
                            activity.adapter.messages.add(activity.adapter.viewModel.listeningMessage)
                            activity.adapter.notifyItemInserted(activity.adapter.messages.size - 1)
                        }
                    }
                } else if (!activity.mViewModel.isRemoteSpeaking) {
                    // `hostContext` was set above, so the `!!` here relies on
                    // `createConfigurationContext` having returned a context.
                    activity.adapter.clearLastMessageTrans(activity.hostContext!!)
                }
                // Rebuilt after the list changes, so it uses the new locale, and only while
                // connected.
                if (activity.mViewModel.connectState.value == ConnectState.CONNECTED) {
                    activity.updateListeningMessage()
                }
            }
            else -> {
                (activity.mBinding as AbstractZalvoNiaBinding).remoteLangName.setText(language.localName)
                // The remote side only changes its label; unlike the local branch it does not
                // touch the context or the message list.
                if (activity.mViewModel.connectState.value == ConnectState.CONNECTED) {
                    activity.updateListeningMessage()
                }
            }
        }
    }
}
