package ai.braw.aichat.ui.face_trans.v2

import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.model.ZalvoNiaType
import ai.braw.common.widget.VoiceStateView
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import app.analytics.EventRouter
import app.brarimex.ConnectState
import app.brarimex.ConnectionState
import app.brarimex.ZalvoNiaActivityAction
import app.brarimex.ZalvoNiaClickListener
import app.brarimex.ZalvoNiaHandler
import app.brarimex.ZalvoNiaMessageAdapter
import app.brarimex.ZalvoNiaSpeechHandler
import app.brarimex.ZalvoNiaSplitScreenDialog
import app.chatsetting.broadcast.FunctionObserverAdapter
import app.network3.ApiService
import app.ui.binding2.AbstractZalvoNiaBinding
import app.ui.binding2.BannerButtonBinding
import app.ui.binding2.BannerTextBinding
import androidx.databinding.DataBindingUtil
import ai.braw.aichat.ui.photo_trans.CalsaToActivity
import ble.BleDeviceHelper
import com.aiphone.secondphonenumber.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util.getDataStore2
import app.util.putPreference
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.lifecycleScope
import app.info.ISubModule
import java.util.ServiceLoader
import kotlinx.coroutines.launch

/**
 * Face-to-face translation, v2: one phone between two speakers (or phone and earbuds). Each side
 * speaks its language; the recognised text and its translation are added to one conversation list.
 * The view handlers live in app.brarimex: ZalvoNiaClickListener (clicks, by action code),
 * ZalvoNiaHandler (view model observers, by kind) and PermissionResultHandler.
 */
@AndroidEntryPoint
class NewZalvoNiaActivity : Hilt_NewZalvoNiaActivity<NewZalvoNiaViewModel, AbstractZalvoNiaBinding>() {

    /** Filled by Hilt (HiltInjector type 29). */
    lateinit var helper: ApiService

    /** Conversation list adapter over the view model's message list. */
    val adapter: ZalvoNiaMessageAdapter by lazy { ZalvoNiaActivityAction(this, 2).invoke() as ZalvoNiaMessageAdapter }

    /** Earbud guide content, inflated once on the first Bluetooth grant and reused. */
    var popup: BannerButtonBinding? = null

    /** Bottom sheet that shows [popup]. */
    var dialogHolder: BottomSheetDialog? = null

    /** Split-screen dialog, created on first use and reused. */
    var pendingTask: ZalvoNiaSplitScreenDialog? = null

    /** Context in the local speaker's language, for the prompts shown in the list. */
    var hostContext: Context? = null

    private val feedbackTone by lazy { ToneGenerator(AudioManager.STREAM_MUSIC, 80) }

    override fun layoutId(): Int = R.layout.activity_face_trans_new

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.remoteLangLayout.setOnClickListener(ZalvoNiaClickListener(this, 0))
        mBinding.more.setOnClickListener(ZalvoNiaClickListener(this, 1))
        mBinding.exchangeLang.setOnClickListener(ZalvoNiaClickListener(this, 2))
        mBinding.ttsPlay.setOnClickListener(ZalvoNiaClickListener(this, 3))
        mBinding.hasNew.setOnClickListener(ZalvoNiaClickListener(this, 4))
        mBinding.calsaTo.setOnClickListener(ZalvoNiaClickListener(this, 5))
        mBinding.calsaTo2.setOnClickListener(ZalvoNiaClickListener(this, 6))
        mBinding.textTrans.setOnClickListener(ZalvoNiaClickListener(this, 7))
        mBinding.textTrans2.setOnClickListener(ZalvoNiaClickListener(this, 8))
        mBinding.exitBtnMode.setOnClickListener(ZalvoNiaClickListener(this, 9))
        mBinding.localLangLayout.setOnClickListener(ZalvoNiaClickListener(this, 10))
        mBinding.closeImg.setOnClickListener(ZalvoNiaClickListener(this, 11))
        mBinding.listenState.setOnClickListener(ZalvoNiaClickListener(this, 12))
        mBinding.talkTrans.setOnClickListener(ZalvoNiaClickListener(this, 14))
        mBinding.split.setOnClickListener(ZalvoNiaClickListener(this, 15))
        mBinding.talkTransLocal.setOnClickListener(ZalvoNiaClickListener(this, 16))
        mBinding.talkTransRemote.setOnClickListener(ZalvoNiaClickListener(this, 17))
        mBinding.localRecycle.adapter = adapter
        EventRouter.instance.trackSimpleEvent("local_trans_page_show", null)
    }

    override fun initObserver() {
        mViewModel.voicePlayState.observe(this, FunctionObserverAdapter(6, ZalvoNiaHandler(this, 0)))
        mViewModel.localSpeakOn.observe(this, FunctionObserverAdapter(6, ZalvoNiaHandler(this, 1)))
        mViewModel.remoteSpeakOn.observe(this, FunctionObserverAdapter(6, ZalvoNiaHandler(this, 2)))
        mViewModel.splitScreen.observe(this, FunctionObserverAdapter(6, ZalvoNiaHandler(this, 4)))
        mViewModel.timerSeconds.observe(this, FunctionObserverAdapter(6, ZalvoNiaHandler(this, 5)))
        mViewModel.sourceLanguage.observe(this, FunctionObserverAdapter(6, ZalvoNiaHandler(this, 7)))
        mViewModel.targetLanguage.observe(this, FunctionObserverAdapter(6, ZalvoNiaHandler(this, 8)))
        mViewModel.connectState.observe(this, FunctionObserverAdapter(6, ZalvoNiaHandler(this, 9)))
        mViewModel.chatMode.observe(this, FunctionObserverAdapter(6, ZalvoNiaHandler(this, 10)))
        mViewModel.muteRecording.observe(this, FunctionObserverAdapter(6, ZalvoNiaHandler(this, 11)))
        mViewModel.messageRefresh.observe(this, FunctionObserverAdapter(6, ZalvoNiaHandler(this, 6)))
        // ZalvoNiaHandler kind 13 flips speakPhoneOn on each event: it is not an observer of speakPhoneOn itself
        // (that posts forever); its event source is not known here, so it stays unwired.
        BleDeviceHelper.translateModeChangeData.observe(this, FunctionObserverAdapter(6, ZalvoNiaHandler(this, 16)))
        // Without a subscription, talk (and the guide) ask for the subscription: the module's subscribe flow opens.
        mViewModel.showSubscribe.observe(this) {
            if (it == true) ServiceLoader.load(ISubModule::class.java).first().openSubscribeFlow(this, "local_trans", false)
        }
        // The session's state (ConnectionState: joinRoom, the room's events) drives the room views (ConnectState,
        // ZalvoNiaHandler kind 9). Its DIS_CONNECTED is the joining phase (talk ignores taps in it, messages wait in
        // it for CONNECTED); END (the room failed to connect) and ERROR (the call apply failed) end the room with
        // the server error dialog.
        mViewModel.connectionState.observe(this) {
            mViewModel.connectState.value = when (it) {
                ConnectionState.DIS_CONNECTED -> ConnectState.CONNECTING
                ConnectionState.CONNECTED -> ConnectState.CONNECTED
                ConnectionState.RESTART -> ConnectState.RESTART
                ConnectionState.END, ConnectionState.ERROR -> ConnectState.DIS_CONNECTED
                else -> null
            }
        }
    }

    /** Leaving keeps the conversation: its messages are saved under its group (saveMessages), then the screen closes. */
    override fun finish() {
        if (mViewModel.isFinishing) return super.finish()
        mViewModel.isFinishing = true
        lifecycleScope.launch { mViewModel.saveMessages { super.finish() } }
    }

    override fun onTransStart() {
        startListening(this)
    }

    override fun onTransStop() {
        stopListening(this)
    }

    /** Shows the listening row at the end of the list while a side is speaking, else drops it. */
    fun updateListeningMessage() {
        val messages = adapter.messages
        val listening = mViewModel.listeningMessage
        val speaking = mViewModel.isLocalSpeaking || mViewModel.isRemoteSpeaking
        if (speaking && !messages.contains(listening)) {
            messages.add(listening)
            adapter.notifyItemInserted(messages.size - 1)
            mBinding.localRecycle.scrollToPosition(messages.size - 1)
        } else if (!speaking && messages.remove(listening)) {
            adapter.notifyDataSetChanged()
        }
    }

    fun updateLocalListVisibility(visible: Boolean) {
        mViewModel.localListShown = visible
        mBinding.localRecycle.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The first-use guide. Closing it enables talking and is remembered ("showHintDialog"); with
     * [showSubscribe] (no subscription) closing it asks for the subscription page instead.
     */
    fun showFaceToFaceGuide(showSubscribe: Boolean) {
        mViewModel.guideShown = true
        showGuideDialog(DataBindingUtil.inflate(layoutInflater, R.layout.dialog_face_trans_guide_new, null, false)) {
            if (showSubscribe) {
                mViewModel.showSubscribe.value = true
            } else {
                putPreference(getDataStore2(), "showHintDialog", true)
                mViewModel.setTalkEnabled(true)
                mBinding.talkTrans.isEnabled = true
            }
        }
    }

    /** Shows [binding] as a bottom sheet; its button closes it and runs [onClose]. */
    fun showGuideDialog(binding: BannerTextBinding, onClose: (String) -> Unit) {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(binding.root)
        binding.button.setOnClickListener {
            dialog.dismiss()
            onClose("")
        }
        dialog.show()
    }

    /** Hands the turn to the side of [self]: it listens, [other] goes idle. */
    fun toggleVoiceInput(self: VoiceStateView?, other: VoiceStateView?) {
        other?.setIdle()
        other?.setAmplitude(0.0f)
        self?.setRecognizing()
        self?.setAmplitude(0.0f)
        mViewModel.isLocalSpeakerActive = false
        mViewModel.liveKitClient?.changeCallUser(mViewModel, 0)
        playStartFeedback()
        updateListeningMessage()
    }

    fun stopLocalListening() {
        mViewModel.updateLocalSpeak(false)
        mBinding.talkTransLocal.setIdle()
    }

    fun stopRemoteListening() {
        mViewModel.updateRemoteSpeak(false)
        mBinding.talkTransRemote.setIdle()
    }

    /** Short sound that tells the speaker to start. */
    fun playStartFeedback() {
        feedbackTone.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
    }

    /** After a dropped connection: the state bar offers to reconnect (action 12). */
    fun showRestartPrompt() {
        mBinding.listenState.visibility = View.VISIBLE
        mBinding.listenState.isSelected = true
        mBinding.listenStateText.setText(R.string.face_trans_reconnect)
        mBinding.pauseIcon.visibility = View.VISIBLE
    }

    fun onCalsaToClick() {
        stopListening(this)
        startActivity(Intent(this, CalsaToActivity::class.java))
    }

    /** The split screen's "me" voice button was tapped: it shows pressed, the other side's released. */
    fun pressLocalVoiceButton(pressed: View, remoteButton: View, localButton: View) {
        animateButtonRelease(remoteButton, null, null)
        animateButtonPress(localButton, null, null)
    }

    /** The split screen's "other" voice button was tapped: it shows pressed, the local one released. */
    fun pressRemoteVoiceButton(pressed: View, remoteButton: View, localButton: View) {
        animateButtonRelease(localButton, null, null)
        animateButtonPress(remoteButton, null, null)
    }

    fun animateButtonPress(view: View, start: Runnable?, end: Runnable?) {
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(300L)
            .withStartAction(start ?: Runnable {}).withEndAction(end ?: Runnable {}).start()
    }

    fun animateButtonRelease(view: View, start: Runnable?, end: Runnable?) {
        view.animate().scaleX(1f).scaleY(1f).setDuration(300L)
            .withStartAction(start ?: Runnable {}).withEndAction(end ?: Runnable {}).start()
    }

    override fun onDestroy() {
        feedbackTone.release()
        dialogHolder?.dismiss()
        pendingTask?.dismiss()
        mViewModel.stopAudio()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_STATE = 0

        /** Resumes recording (the speech service's pause flag off). */
        @JvmStatic
        fun startListening(activity: NewZalvoNiaActivity) {
            ZalvoNiaSpeechHandler.sendChargeStatus(activity.mViewModel.speechHandler, false)
        }

        /** Pauses recording. */
        @JvmStatic
        fun stopListening(activity: NewZalvoNiaActivity) {
            ZalvoNiaSpeechHandler.sendChargeStatus(activity.mViewModel.speechHandler, true)
        }

        /** Face-to-face on the phone, or phone and earbuds when an earbud is connected. */
        @JvmStatic
        fun switchZalvoNiaType(activity: NewZalvoNiaActivity) {
            val vm = activity.mViewModel
            vm.zalvoNiaType = if (BleDeviceHelper.connectedData.value == true) {
                ZalvoNiaType.TYPE_PHONE_TO_HEADPHONES
            } else {
                ZalvoNiaType.TYPE_FACE_PHONE
            }
        }

        /** Long press on a message: copy it or show it full screen (SwitchLambda kind 13). */
        @JvmStatic
        fun showMessageOptions(activity: NewZalvoNiaActivity, view: View, item: TableFaceTranslationMessage) {
            val menu = PopupMenu(activity, view)
            menu.menuInflater.inflate(R.menu.message_text_options, menu.menu)
            menu.setOnMenuItemClickListener {
                MessageMenuAction(activity, item).onIndex(it.itemId)
                true
            }
            menu.show()
        }
    }
}
