/*
 * Base activity for screens that drive a NewZalvoNiaViewModel. onCreate makes the system bars
 * transparent and fetches the AudioManager, and onDestroy puts audio back into normal mode.
 * handleAutoClose polls the view model once a second on lifecycleScope and asks the speech handler
 * to send a charge status of true once idle counters reach configured thresholds. Subclasses
 * supply onTransStart and onTransStop.
 */
package ai.braw.aichat.ui.face_trans.v2

import unnamed.getPrefValue
import app.util.findByLangName
import android.annotation.SuppressLint
import android.media.AudioManager
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.analytics.EventRouter
import app.brarimex.ChatMode
import app.brarimex.ConnectionState
import app.brarimex.ZalvoNiaSpeechHandler
import app.brarimex.LanguageChangeHandler
import app.info.ISetting
import app.util.logInfo
import app.util.setTransparentSystemBars
import ai.braw.common.base.activity.BaseVmDbActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import java.util.ServiceLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * NewZalvoNiaViewModel 通用部分
 * */
@SuppressLint("NotifyDataSetChanged")
abstract class BaseZalvoNiaActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmDbActivity<VM, DB>() {


    /**
     * Assigned in onCreate, so setSpeakPhoneOn and onDestroy must only run after onCreate.
     */
    lateinit var audioManager: AudioManager


    /*** 自动机切断 ***/
    fun handleAutoClose(vm: NewZalvoNiaViewModel) {
        val config = vm.config
        // A value of zero or less disables the check, and returning here also skips the reschedule
        // below, so the one-second loop ends.
        if (config.autoCloseTransing <= 0) {
            return
        }
        // Counts consecutive ticks that are connected, not stopped and not playing TTS. Any other
        // tick resets the count to 0.
        if (vm.connectionState.value == ConnectionState.CONNECTED && vm.chatMode.value != ChatMode.STOP && vm.ttsPlaying.value != true) {
            vm.autoCloseCount += 1
        } else {
            vm.autoCloseCount = 0
        }
        if (vm.chatMode.value == ChatMode.CHAT_BTN) {
            // Equality means the status is sent once per run, on the exact tick. With a threshold
            // of 30, it fires on the 30th idle second and not on the 31st.
            if (vm.autoCloseCount == config.btnAutoCloseTransing) {
                ZalvoNiaSpeechHandler.sendChargeStatus(vm.speechHandler(), true)
            }
        }
        if (vm.chatMode.value == ChatMode.LISTEN) {
            if (vm.autoCloseCount == config.listenCloseTransing) {
                ZalvoNiaSpeechHandler.sendChargeStatus(
                    vm.speechHandler(), true
                )
            }
        }
        if (vm.chatMode.value == ChatMode.CHAT_FREELY) {
            if (vm.autoCloseCount == config.freeTalkAutoCloseTransing) {
                ZalvoNiaSpeechHandler.sendChargeStatus(vm.speechHandler(), true)
            }
        }
        // This is a separate counter for button mode. It advances only while TTS and listening are
        // both idle and nothing is pending.
        if (vm.chatMode.value == ChatMode.CHAT_BTN && !vm.isTtsBusy && !vm.isListenBusy && vm.pendingCount == 0) {
            vm.btnCloseCount += 1
            if (vm.btnCloseCount == config.btnCloseTransing) {
                ZalvoNiaSpeechHandler.sendChargeStatus(vm.speechHandler(), true)
            }
        } else {
            vm.btnCloseCount = 0
        }
        // Each call schedules the next one, so the loop stops with the lifecycle. Calling
        // handleAutoClose a second time starts another chain, and the counters then advance twice
        // per second.
        lifecycleScope.launch {
            delay(1000)
            handleAutoClose(vm)
        }
    }


    abstract fun onTransStart()

    abstract fun onTransStop()

    fun setSpeakPhoneOn(vm: NewZalvoNiaViewModel, isSpeakPhoneOn: Boolean) {
        logInfo("setIsSpeakPhoneOn==>${isSpeakPhoneOn}")
        lifecycleScope.launch(Dispatchers.Main) {//修改音频路由为免提 需在主线程
            audioManager.isSpeakerphoneOn = isSpeakPhoneOn
        }
    }


    /**
     * side is passed straight to the dialog. The current local and remote languages are read back
     * from preferences.
     */
    fun showLocalLangPicker(side: Int) {
        EventRouter.instance.trackSimpleEvent("local_trans_lang_page_show", null)
        // first() throws if no ISetting implementation is registered with ServiceLoader.
        val settingModel = ServiceLoader.load(ISetting::class.java).first()
        // Defaults to an empty string when nothing is stored yet.
        val localLangs = BaseApplication.getPrefValue("zalvoNiaLocalLangs", "") as String
        val remoteLangs = BaseApplication.getPrefValue("zalvoNiaRemoteLangs", "") as String
        settingModel.showBothLanguageDialog(
            this,
            side,
            findByLangName(localLangs),
            findByLangName(remoteLangs),
            false, false, false,
            0,
            LanguageChangeHandler(
                localLangs,
                remoteLangs,
                this
            )
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentSystemBars()
        audioManager = getSystemService(AudioManager::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // From Android 12, routing is reset with clearCommunicationDevice. Older versions turn the
        // speakerphone flag off instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            audioManager.mode = AudioManager.MODE_NORMAL
            audioManager.clearCommunicationDevice()
        } else {
            audioManager.mode = AudioManager.MODE_NORMAL
            audioManager.isSpeakerphoneOn = false
        }
    }

}
