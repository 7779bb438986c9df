/*
 * Runs the free-talk translation screen. It connects the ViewModel's LiveData streams and the
 * Bluetooth helper's status streams to ZalvoNiaConfigUpdate handlers, and sends view clicks to
 * ZalvoNiaClickListener instances chosen by index. onCreate parses the intent after super.onCreate
 * and, outside phone mode, turns on device ASR and observes connection data. initView seeds both
 * message lists with a listening prompt and loads the saved language pair. startTrans drives a
 * one-second Timer through TimerTickTask, onDestroy tells the device to leave its mode, ends the
 * call and frees the MediaPlayer, and createLocalizedContext yields a Context whose resources
 * resolve in a chosen language.
 */
package ai.braw.aichat.ui.face_trans.trans

import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.model.ZalvoNiaType
import ai.braw.common.base.app.BaseApplication
import android.content.Context
import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import ble.BleDeviceHelper
import com.aiphone.secondphonenumber.R
import app.ui.binding2.ChatBaseBinding3 as ActivityFaceToFaceFreeTalkBinding
import app.renrizo.FreeTalkClickListener as ZalvoNiaClickListener
import app.renrizo.FreeTalkEventHandler as ZalvoNiaConfigUpdate
import app.renrizo.ZalvoNiaMessageAdapter
import app.renrizo.TimerTickTask
import app.renrizo.ViewModelSupplier
import kotlin.jvm.internal.Ref
import unnamed.getPrefValue
import kotlinx.coroutines.launch
import app.chatsetting.broadcast.FunctionObserverAdapter
import app.util.ConfigStore
import app.util.LanguageHelper
import app.util.getStringRes
import app.logging2.Logger2
import app.util.getPreference
import app.util.getDataStore2
import app.util.findByLangName
import java.util.Locale
import java.util.Timer
import java.util.UUID

class ZalvoNiaFreeTalkActivity :
    Hilt_ZalvoNiaFreeTalkActivity<ZalvoNiaActivityViewModel, ActivityFaceToFaceFreeTalkBinding>() {

    /**
     * Both adapters are built by ViewModelSupplier with index 0 or 1, on first access.
     */
    val localAdapter: ZalvoNiaMessageAdapter by lazy(ViewModelSupplier(this, 0))
    val remoteAdapter: ZalvoNiaMessageAdapter by lazy(ViewModelSupplier(this, 1))
    var languageContext: Context? = null
    var localizedContext: Context? = null
    /**
     * Stopped, reset and released in onDestroy, then set back to null.
     */
    var mediaPlayer: MediaPlayer? = null

    override fun stopAudio() {
        this.mViewModel.stopAudio()
    }

    /**
     * Unmutes first, shows the speaking status text and reports progress step 2 to rtcEngine if
     * there is one. It then stores a new Timer in the ViewModel's callTimer, which runs
     * TimerTickTask at once and every 1000 ms after that.
     */
    override fun startTrans(i: Int) {
        setMuted(false)
        val zalvoNiaActivityViewModel = this.mViewModel
        zalvoNiaActivityViewModel.showLocalizedMessage(R.string.face_to_face_bluetooth_speaking)
        zalvoNiaActivityViewModel.rtcEngine?.updateProgress(zalvoNiaActivityViewModel, 2)
        Timer().also { zalvoNiaActivityViewModel.callTimer = it }
            .schedule(TimerTickTask(zalvoNiaActivityViewModel, 0),
                0L,
                1000L)
    }

    override fun resetTrans() {
        this.mViewModel.loadVoicePrint()
    }

    /**
     * Every observer is bound to this activity's lifecycle, so delivery stops once it is
     * destroyed. Each stream gets its own ZalvoNiaConfigUpdate index. voicePrintData is reached
     * through the FaceVoiceGreetingActivity class rather than an instance, so values set from that
     * screen reach this one too.
     */
    override fun initObserver() {
        this.mViewModel.micEnabled.observe(this, FunctionObserverAdapter(7,
            ZalvoNiaConfigUpdate(this, 3)))
        this.mViewModel.speakerEnabled.observe(this, FunctionObserverAdapter(7,
            ZalvoNiaConfigUpdate(this, 4)))
        this.mViewModel.remoteLanguage
            .observe(this, FunctionObserverAdapter(7, ZalvoNiaConfigUpdate(this, 5)))
        this.mViewModel.localLanguage
            .observe(this, FunctionObserverAdapter(7, ZalvoNiaConfigUpdate(this, 6)))
        this.mViewModel.connectionState
            .observe(this, FunctionObserverAdapter(7, ZalvoNiaConfigUpdate(this, 7)))
        this.mViewModel.voicePrint
            .observe(this, FunctionObserverAdapter(7, ZalvoNiaConfigUpdate(this, 8)))
        FaceVoiceGreetingActivity.voicePrintData
            .observe(this, FunctionObserverAdapter(7, ZalvoNiaConfigUpdate(this, 9)))
        this.mViewModel.remoteVoiceLevel
            .observe(this, FunctionObserverAdapter(7, ZalvoNiaConfigUpdate(this, 10)))
        this.mViewModel.localVoiceLevel
            .observe(this, FunctionObserverAdapter(7, ZalvoNiaConfigUpdate(this, 11)))
        this.mViewModel.dtmfSoundRequest
            .observe(this, FunctionObserverAdapter(7, ZalvoNiaConfigUpdate(this, 2)))
    }

    override fun initView(bundle: Bundle?) {
        // The ASR flag comes from the data store and defaults to true when the key was never
        // written; onCreate reads it to decide whether to enable device ASR.
        this.mViewModel.isTranslating = getPreference(
            getDataStore2(),
            "key_ble_box_asr_status", true) as Boolean
        this.mBinding.titleText.setOnClickListener(ZalvoNiaClickListener(this, 0))
        this.mBinding.bottomLangText.setOnClickListener(ZalvoNiaClickListener(this, 1))
        // Both lists start with one prompt entry stamped with the current time and an id taken
        // from a random UUID's high 64 bits, which can be negative.
        this.localAdapter.addMessage(
            TableFaceTranslationMessage(0,
                UUID.randomUUID().mostSignificantBits,
                0,
                getStringRes(R.string.face_trans_voice_listen),
                getStringRes(R.string.face_trans_voice_listen),
                System.currentTimeMillis(),
                3,
                3)
        )
        // If localizedContext is still null here, the prompt falls back to the app's own resources.
        this.remoteAdapter.addMessage(
            TableFaceTranslationMessage(0,
                UUID.randomUUID().mostSignificantBits,
                0,
                localizedContext?.getString(R.string.face_trans_voice_listen) ?: getStringRes(R.string.face_trans_voice_listen),
                localizedContext?.getString(R.string.face_trans_voice_listen) ?: getStringRes(R.string.face_trans_voice_listen),
                System.currentTimeMillis(),
                3,
                3)
        )
        this.mBinding.micIcon.setOnClickListener(ZalvoNiaClickListener(this, 2))
        this.mBinding.switchIcon.setOnClickListener(ZalvoNiaClickListener(this, 3))
        this.mBinding.backIcon.setOnClickListener(ZalvoNiaClickListener(this, 4))
        this.mBinding.soundIcon.setOnClickListener(ZalvoNiaClickListener(this, 5))
        // The BooleanRef is captured by this one listener, so its value persists between clicks on
        // roleText.
        val stateRef = Ref.BooleanRef()
        this.mBinding.roleText.setOnClickListener(FreeTalkMicClickListener(stateRef, this))
        this.mBinding.statusText.setOnClickListener(ZalvoNiaClickListener(this, 6))
        val recyclerView = this.mBinding.remoteList
        recyclerView.adapter = this.localAdapter
        this.mBinding.localList.setAdapter(this.remoteAdapter)
        this.isLocalSpeaking = true
        this.isRemoteSpeaking = true
        val context = BaseApplication.Companion
        // Saved language names are looked up with an empty default. The resolved names are read
        // here and handed to a coroutine in the ViewModel's scope, so that work is cancelled along
        // with the ViewModel.
        val initialState =
            findByLangName(context.getPrefValue("zalvoNiaLocalLangs", "") as String)
        val remoteLanModel = findByLangName(context.getPrefValue("zalvoNiaRemoteLangs", "") as String)
        val zalvoNiaActivityViewModel = this.mViewModel
        val localLanguage = initialState.name
        val remoteLanguage = remoteLanModel.name
        zalvoNiaActivityViewModel.viewModelScope.launch(
            block = { app.renrizo.ZalvoNiaConfigUpdate(zalvoNiaActivityViewModel, localLanguage, remoteLanguage) }
        )
        mViewModel.setSpeakerMode(true)
    }

    override fun layoutId(): Int {
        return R.layout.activity_face_to_face_free_talk
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        this.mViewModel.parseIntent(intent)
        // Phone free talk hides the remote ear icon and the change icon.
        if (this.mViewModel.transType == ZalvoNiaType.TYPE_FREE_TALK_PHONE) {
            this.mBinding.remoteEarIcon.visibility = View.GONE
            this.mBinding.changeIcon.visibility = View.GONE
        }
        // Outside phone mode, device ASR is switched on and command 07 is sent only when the saved
        // flag allows it. The two connection observers are registered either way.
        if (!this.mViewModel.isPhoneMode()) {
            if (this.mViewModel.isTranslating) {
                BleDeviceHelper.setAsrEnabled(true)
                BleDeviceHelper.sendCommand07()
            }
            BleDeviceHelper.connectionStatusData.observe(this,
                FunctionObserverAdapter(7, ZalvoNiaConfigUpdate(this, 0)))
            BleDeviceHelper.connectedData.observe(this,
                FunctionObserverAdapter(7, ZalvoNiaConfigUpdate(this, 1)))
        }
    }

    /**
     * The mode command and ASR shutdown go out before endCall. stop() sits in its own try, so an
     * exception from it in a wrong player state is only logged, and reset, release and
     * super.onDestroy() still run.
     */
    override fun onDestroy() {
        BleDeviceHelper.sendModeCommand("0F")
        BleDeviceHelper.setAsrEnabled(false)
        this.mViewModel.endCall()
        try {
            this.mediaPlayer?.stop()
        } catch (e: java.lang.Exception) {
            Logger2.error(e)
        }
        try {
            val mediaPlayer = this.mediaPlayer

            val mediaPlayer2 = mediaPlayer
            mediaPlayer2?.reset()

            val mediaPlayer3 = mediaPlayer
            mediaPlayer3?.release()

            // Clearing the field keeps later code from reaching the released player. It sits
            // inside the same try, so if reset or release throws, the old reference stays.
            this.mediaPlayer = null
        } catch (e: java.lang.Exception) {
            Logger2.error(e)
        }
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun createLocalizedContext(
            zalvoNiaFreeTalkActivity: ZalvoNiaFreeTalkActivity,
            language: String,
        ): Context {
            // Working on a copy leaves the activity's own configuration untouched. The returned
            // Context resolves resources in the language and country code from LanguageHelper's
            // bean.
            val configuration = Configuration(zalvoNiaFreeTalkActivity.resources.configuration)
            val languageChangeBean = LanguageHelper.getLanguageBean(language)
            configuration.setLocale(Locale(languageChangeBean.language,
                languageChangeBean.countryCode))
            return zalvoNiaFreeTalkActivity.createConfigurationContext(configuration)
        }
    }
}
