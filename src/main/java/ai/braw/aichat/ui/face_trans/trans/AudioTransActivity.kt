/*
 * Runs the audio-translation screen on top of BaseZalvoNiaActivity. onCreate parses the intent
 * first. Outside phone mode it may send BLE start commands and observes the BLE status, then runs
 * one tick of each auto-close counter. initObserver and initView send view-model and BLE LiveData
 * values to AudioTransObserver by index (0–8) and clicks to AudioTransClickListener by index
 * (0–5). initView also adds a start tip to the message list before attaching the adapter. The
 * three base hooks forward to the view model: stopAudio loads language settings, startTrans starts
 * listening and resetTrans loads the voice print. onDestroy ends the call.
 */
package ai.braw.aichat.ui.face_trans.trans

import ai.braw.aichat.db.TableFaceTranslationMessage
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.chatsetting.broadcast.FunctionObserverAdapter
import app.renrizo.AudioTransClickListener
import app.renrizo.AudioTransObserver
import app.renrizo.AudioTransMessageAdapter
import app.renrizo.startListening
import app.ui.binding2.ImageListBaseBinding
import app.util.getStringRes
import app.util.setTransparentSystemBars
import ble.BleDeviceHelper
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.launch
import java.util.UUID

class AudioTransActivity : Hilt_AudioTransActivity<ZalvoNiaActivityViewModel, ImageListBaseBinding>() {

    lateinit var context: Context

    /**
     * The lazy delegate builds the adapter on first access through MessageAdapterSupplier, which
     * receives this activity.
     */
    val adapter: AudioTransMessageAdapter by lazy(MessageAdapterSupplier(this))

    override fun stopAudio() {
        (mViewModel as ZalvoNiaActivityViewModel).loadLanguageSettings()
    }

    override fun startTrans(oldStarted: Int) {
        // This runs in the view model's scope, not the activity's, so it is cancelled only when
        // the view model is cleared. oldStarted is not used.
        mViewModel.viewModelScope.launch { startListening() }
    }

    override fun resetTrans() {
        (mViewModel as ZalvoNiaActivityViewModel).loadVoicePrint()
    }

    /**
     * Indexes 0–5 here match index 6 in initView and 7–8 in onCreate, so each LiveData reaches its
     * own branch of AudioTransObserver. All observers use this activity as owner.
     */
    override fun initObserver() {
        (mViewModel as ZalvoNiaActivityViewModel).micEnabled.observe(this, FunctionObserverAdapter(5, AudioTransObserver(this, 0)))
        (mViewModel as ZalvoNiaActivityViewModel).speakerEnabled.observe(this, FunctionObserverAdapter(5, AudioTransObserver(this, 1)))
        (mViewModel as ZalvoNiaActivityViewModel).remoteLanguage.observe(this, FunctionObserverAdapter(5, AudioTransObserver(this, 2)))
        (mViewModel as ZalvoNiaActivityViewModel).localLanguage.observe(this, FunctionObserverAdapter(5, AudioTransObserver(this, 3)))
        (mViewModel as ZalvoNiaActivityViewModel).timeoutMillis.observe(this, FunctionObserverAdapter(5, AudioTransObserver(this, 4)))
        (mViewModel as ZalvoNiaActivityViewModel).connectionState.observe(this, FunctionObserverAdapter(5, AudioTransObserver(this, 5)))
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.layoutBottom.setOnClickListener(AudioTransClickListener(this, 0))
        mBinding.layoutTop.setOnClickListener(AudioTransClickListener(this, 1))

        // Builds a positional message: 0, the high 64 bits of a random UUID, 0, the start-tip
        // string twice, the current time, then type 3 twice. The type is the value later compared
        // through messageTye.
        val startTip = TableFaceTranslationMessage(
            0L,
            UUID.randomUUID().mostSignificantBits,
            0L,
            getStringRes(R.string.face_trans_voice_start),
            getStringRes(R.string.face_trans_voice_start),
            System.currentTimeMillis(),
            3,
            3
        )
        adapter.messages.apply {
            // Keep a trailing message of the same type at the end of the list
            if (this.size > 0 && this.last().messageTye == 3) {
                add(this.size - 1, startTip)
            } else {
                add(startTip)
            }
        }
        // The full list is redrawn because the insertion index varies.
        adapter.notifyDataSetChanged()

        mBinding.imgAdd.setOnClickListener (AudioTransClickListener(this, 2))
        mBinding.imgArrow.setOnClickListener (AudioTransClickListener(this, 3))
        mBinding.imgClose.setOnClickListener (AudioTransClickListener(this, 4))
        mBinding.imgIcon.setOnClickListener (AudioTransClickListener(this, 5))
        (mViewModel as ZalvoNiaActivityViewModel).callStatusCode.observe(this, FunctionObserverAdapter(5, AudioTransObserver(this, 6)))

        // The adapter is attached after the tip is added, so the first layout already shows it.
        mBinding.listView.setAdapter(adapter)
    }

    override fun layoutId(): Int {
        return R.layout.activity_audio_trans
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentSystemBars()
        // parseIntent runs before the mode check, the isTranslating check and both auto-close
        // handlers read the view model.
        mViewModel.parseIntent(intent)

        // BLE work happens only outside phone mode.
        if (!mViewModel.isPhoneMode()) {
            if ((mViewModel as ZalvoNiaActivityViewModel).isTranslating) {
                // Sent only when a translation is already in progress: the switch command with
                // true, then command 07.
                BleDeviceHelper.sendSwitchCommand(true)
                BleDeviceHelper.sendCommand07()
            }
            // Indexes 7 and 8 send the BLE connection status and connected flag to the observer.
            // The activity owns both, so they detach on destroy.
            BleDeviceHelper.connectionStatusData.observe(this, FunctionObserverAdapter(5, AudioTransObserver(this, 7)))
            BleDeviceHelper.connectedData.observe(this, FunctionObserverAdapter(5, AudioTransObserver(this, 8)))
        }

        // Each handler counts one tick now and ends by launching its own follow-up coroutine in
        // lifecycleScope.
        handleAutoClose(mViewModel)
        handleAutoCloseTransing(mViewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The call ends after super.onDestroy, where the base class has already released audio
        // focus and reset audio routing.
        mViewModel.endCall()
    }

    companion object {
        /** Read (and ignored) by the screen's click listener app.renrizo.AudioTransClickListener. */
        const val DEFAULT_INDEX2 = 0
    }
}
