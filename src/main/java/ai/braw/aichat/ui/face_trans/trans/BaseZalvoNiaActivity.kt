/*
 * Base class for the translation screens. onCreate resets four ZalvoNiaDialogs flags and requests
 * transient exclusive audio focus for voice communication. onDestroy releases that focus and, when
 * a BLE device is connected, puts audio back in normal mode. Shared helpers cover two tick
 * counters for idle time and for speaking time (each warns with a dialog, then finishes the page),
 * the both-language picker, a record-permission request that checks the network first, speaker
 * switching and a Bluetooth-disconnect dialog. Subclasses supply stopAudio, startTrans and
 * resetTrans, which the callbacks may call.
 */
package ai.braw.aichat.ui.face_trans.trans

import unnamed.getPrefValue
import app.util.findByLangName
import ai.braw.common.base.activity.BaseVmDbActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.BluetoothSettingConfig
import ai.braw.common.utils.permission.PermissionInfo
import ai.braw.common.widget.DialogInfo
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.analytics.EventRouter
import app.core.ConnectionState
import app.core.ZalvoNiaDialogs
import app.dialog.DialogHelper
import app.renrizo.AudioFocusListener
import app.renrizo.BaseZalvoNiaPermissionCallback
import app.renrizo.ZalvoNiaDelayedRefresh
import app.renrizo.ZalvoNiaDelayedUpdate
import app.renrizo.ZalvoNiaNavCallback
import app.renrizo.LanguageChangeCallback
import app.renrizo.setSpeakerOn
import app.renrizo.TimeoutCallback
import app.info.ISetting
import app.network2.NetworkMonitor
import permissions.PermissionRequester
import app.logging2.Logger2
import app.util.getStringRes
import app.util.setTransparentSystemBars
import ble.BleDeviceHelper
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ServiceLoader

abstract class BaseZalvoNiaActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    /**
     * Both speaking flags feed the two counters: when both are false the session counts as idle,
     * otherwise as speaking.
     */
    @JvmField var isLocalSpeaking: Boolean = false
    @JvmField var isRemoteSpeaking: Boolean = false
    /**
     * Built at construction through BaseApplication.instance, so the application must exist before
     * any subclass is created.
     */
    val micPermissionDialog = DialogInfo(
        BaseApplication.instance.getString(R.string.microphone_permission_required),
        R.drawable.img_permission_microphone,
        BaseApplication.instance.getString(R.string.face_trans_permissions_info)
    )
    /**
     * This one listener instance is registered with the focus request in onCreate.
     */
    val audioFocusListener = AudioFocusListener(0)

    // Counts ticks without speech; warns and finally closes the page when idle too long
    fun handleAutoClose(vm: ZalvoNiaActivityViewModel) {
        // An autoClose of 0 or below turns this counter off entirely.
        if (bluetoothConfig.autoClose <= 0) return

        // Without a connection the count resets, but the idle step below adds 1 straight after, so
        // a silent, disconnected session stays at 1.
        if (vm.sessionState.value != ConnectionState.CONNECTED) {
            vm.retryCount = 0
        }
        if (!isLocalSpeaking && !isRemoteSpeaking) {
            vm.retryCount += 1
        } else {
            vm.retryCount = 0
        }
        // With autoClose = 10, tick 10 shows the warning, ticks 11–15 do nothing and tick 16
        // finishes the page. finish() does not return, so the steps below still run on that tick.
        if (vm.retryCount > bluetoothConfig.autoClose + 5) {
            EventRouter.instance.trackSimpleEvent("timeout_page_click", mapOf(Pair("type", "timeout")))
            this@BaseZalvoNiaActivity.finish()
        }
        if (vm.retryCount == bluetoothConfig.autoClose) {
            // The warning cannot be dismissed by back or outside taps; TimeoutCallback receives
            // the view model and index 0.
            DialogHelper.showDialogWithView(
                activity = this@BaseZalvoNiaActivity,
                dialogInfo = DialogInfo(
                    title = getString(R.string.tran_auto_close_hint),
                    confirmText = getString(R.string.tran_auto_goon_btn)
                ),
                presenter = TimeoutCallback(vm, 0)
            ).setCancelable(false)
            EventRouter.instance.trackSimpleEvent("timeout_page_show", mapOf(Pair("type", "mirc_off")))

        }
        // The follow-up receives this activity and the view model. lifecycleScope cancels it once
        // the activity is destroyed.
        lifecycleScope.launch { ZalvoNiaDelayedUpdate(this@BaseZalvoNiaActivity, vm) }
    }

    // Counts ticks of ongoing speech; warns and finally closes the page when translating too long
    fun handleAutoCloseTransing(vm: ZalvoNiaActivityViewModel) {
        // An autoCloseTransing of 0 or below turns this counter off.
        if (bluetoothConfig.autoCloseTransing <= 0) return

        // This counter is the opposite of the idle one: silence resets it and each tick with
        // speech adds 1. It has no connection check.
        if (!isLocalSpeaking && !isRemoteSpeaking) {
            vm.pendingCount = 0
        } else {
            vm.pendingCount += 1
        }
        // With autoCloseTransing = 20, tick 20 warns and tick 26 finishes the page.
        if (vm.pendingCount > bluetoothConfig.autoCloseTransing + 5) {
            EventRouter.instance.trackSimpleEvent("timeout_page_click", mapOf(Pair("type", "timeout")))
            this@BaseZalvoNiaActivity.finish()
        }
        if (vm.pendingCount == bluetoothConfig.autoCloseTransing) {
            DialogHelper.showDialogWithView(
                activity = this@BaseZalvoNiaActivity,
                dialogInfo = DialogInfo(
                    title = getString(R.string.tran_auto_close_hint),
                    confirmText = getString(R.string.tran_auto_goon_btn)
                ),
                presenter = TimeoutCallback(vm, 1)
            ).setCancelable(false)
            EventRouter.instance.trackSimpleEvent("timeout_page_show", mapOf(Pair("type", "mirc_on")))
        }
        lifecycleScope.launch { ZalvoNiaDelayedRefresh(this@BaseZalvoNiaActivity, vm).refresh() }
    }

    fun showLangDialog(currentLangType: Int) {
        EventRouter.instance.trackSimpleEvent("local_trans_lang_page_show", null)
        // first() throws NoSuchElementException when no ISetting provider is registered.
        val settingModel = ServiceLoader.load(ISetting::class.java).first()
        // The casts throw ClassCastException if a stored value is not a String.
        val localLangs = BaseApplication.getPrefValue("zalvoNiaLocalLangs", "") as String
        val remoteLangs = BaseApplication.getPrefValue("zalvoNiaRemoteLangs", "") as String
        val selectLocal = findByLangName(localLangs)
        val selectRemote = findByLangName(remoteLangs)

        settingModel.showBothLanguageDialog(
            this@BaseZalvoNiaActivity,
            currentLangType,
            selectLocal,
            selectRemote,
            false, false, false,
            0,
            LanguageChangeCallback(localLangs,
                this@BaseZalvoNiaActivity,
                remoteLangs)
        )
    }

    fun requestRecordPermission(permissionRequestCode: Int) {
        // When offline, a tip dialog is shown and the method returns without asking for the
        // permission; confirming runs ZalvoNiaNavCallback with index 0.
        if (!NetworkMonitor.isNetworkReachable()) {
            val errorHint = getStringRes(R.string.network_err_hint)
            val checkHint = getStringRes(R.string.check_network)
            val okText = getStringRes(R.string.ok)
            DialogHelper.showTipDialog(
                this,
                DialogInfo(
                    hint = errorHint,
                    confirmText = okText,
                    hintBottom = checkHint
                )
            ) { ZalvoNiaNavCallback(this@BaseZalvoNiaActivity, 0).onConfirm() }
            return
        }
        // The result goes to the callback together with the caller's request code, and
        // micPermissionDialog is the explanation shown for RECORD_AUDIO.
        PermissionRequester.request(this, PermissionInfo(
            arrayOf(android.Manifest.permission.RECORD_AUDIO),
            micPermissionDialog
        ), BaseZalvoNiaPermissionCallback(this@BaseZalvoNiaActivity, permissionRequestCode))
    }

    abstract fun stopAudio()

    abstract fun startTrans(oldStarted: Int)

    abstract fun resetTrans()

    fun setMuted(oldStarted: Boolean) {
        // setSpeakerOn runs on the main dispatcher and receives the flag unchanged.
        lifecycleScope.launch(Dispatchers.Main) { setSpeakerOn(oldStarted) }
    }

    fun showBluetoothDisconnectDialog() {
        // Unlike the timeout warnings, this dialog stays cancelable; its callback is
        // ZalvoNiaNavCallback with index 1.
        DialogHelper.showDialogWithView(
            activity = this@BaseZalvoNiaActivity,
            dialogInfo = DialogInfo(
                title = getString(R.string.bluetooth_disconnect_title),
                hint = getString(R.string.bluetooth_disconnect_content),
                confirmText = getString(R.string.ok)
            ),
            presenter = ZalvoNiaNavCallback(this@BaseZalvoNiaActivity, 1)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentSystemBars()
        // These shared flags are reset on every create, so values left by an earlier screen do not
        // carry over.
        ZalvoNiaDialogs.isReminderShown = false
        ZalvoNiaDialogs.isPaymentShown = false
        ZalvoNiaDialogs.isServerErrorShown = false
        ZalvoNiaDialogs.isTimeOverShown = false

        audioManager = getSystemService(AudioManager::class.java)

        val attrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()

        // Because delayed gain is disabled, the request is granted or refused at once, never
        // deferred.
        val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
            .setAudioAttributes(attrs)
            .setAcceptsDelayedFocusGain(false)
            .setOnAudioFocusChangeListener(audioFocusListener)
            .build()

        val result = audioManager.requestAudioFocus(request)
        // The request is kept whether or not it was granted, so onDestroy always abandons it.
        audioFocusRequest = request

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Logger2.log("requestCallAudioFocus success")
        } else {
            Logger2.log("requestCallAudioFocus failed")
        }
    }
    /**
     * Set in onCreate; reading it any earlier throws.
     */
    lateinit var audioManager: AudioManager
    private var audioFocusRequest: AudioFocusRequest? = null
    /**
     * Read once when the activity is constructed, so config changes made later do not reach this
     * instance.
     */
    val bluetoothConfig: BluetoothSettingConfig = BaseApplication.instance.appConfig.bluetoothSettingConfig

    override fun onDestroy() {
        super.onDestroy()
        // The request is abandoned and then cleared, so a repeated call does nothing.
        audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        audioFocusRequest = null
        // Routing is reset only while a BLE device is reported connected. API 31+ clears the
        // communication device; older versions turn the speakerphone off. Both return to
        // MODE_NORMAL first.
        if (BleDeviceHelper.connectedData.value == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                audioManager.setMode(AudioManager.MODE_NORMAL)
                audioManager.clearCommunicationDevice()
            } else {
                audioManager.setMode(AudioManager.MODE_NORMAL)
                @Suppress("DEPRECATION")
                audioManager.isSpeakerphoneOn = false
            }
        }
    }

    companion object {
        /** Read (and ignored) by app.renrizo.AudioFocusListener. */
        const val DEFAULT_INDEX = 0
    }
}
