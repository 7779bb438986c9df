/*
 * Runs the in-call screen for one CallInfo. initView takes that CallInfo from the launching intent
 * or from CallInfoHolder, or keeps the view model's own when it already holds a call in state 3,
 * and seeds the view model's LiveData from it. The observers registered in initObserver drive the
 * views, ringtone, wake lock, translation and speaker route from those LiveData. A proximity
 * listener acquires and releases a screen-off wake lock, and a coroutine polls audio outputs once
 * a second into audioDeviceLive, which sets the speakerphone. onDestroy restores normal audio,
 * finishes the call once through isFinished, may offer feedback, and releases the ringtone, sensor
 * listener and wake lock.
 */
package ai.braw.aicall.ui

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.CallInfo
import ai.braw.common.widget.DialogInfo
import app.analytics.EventRouter
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import call.ActiveCallSession
import app.callbacks2.LiveKitAudioController
import app.aicall.ui.CallAiDialogFragment
import app.aicall.ui.CallFeedbackUtils
import com.aiphone.secondphonenumber.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.DialogHelper
import app.dialog.DialogCallback
import ai.braw.businesshours.PhoneKeyboardAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import session.CallInfoHolder
import app.callflow.CallState
import app.util.getPreference
import app.util.getStringRes
import app.util.getDisplayName as getTransLanguageName
import app.util.logError
import app.util.logInfo
import app.util.getDataStore2 as preferenceStore
import app.util.toLangCode as toLanguageCode
import kotlin.random.Random
import app.util.getTransLanguageName

/**
 * Hilt injects into this activity, and the activity registers itself as the proximity sensor
 * listener, so onSensorChanged runs until releaseSender unregisters it.
 */
@AndroidEntryPoint
class CallingActivity : Hilt_CallingActivity(), SensorEventListener {

    /**
     * Lazily created by viewModels(). The same instance is handed to the transcript dialog
     * fragment and returned by getVM and getCallViewModel, so every piece of the screen shares its
     * LiveData.
     */
    val viewModel: CallingViewModel by viewModels()
    /**
     * Assigned in initView and read again in onDestroy and updateSpeakerState; reading it before
     * initView runs throws UninitializedPropertyAccessException.
     */
    lateinit var audioManager: AudioManager

    private var sensorManager: SensorManager? = null
    /**
     * Proximity screen-off lock. onSensorChanged acquires and releases it, the isSendingLive
     * observer releases it, and releaseWakeLock drops it for good.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Last headset or Bluetooth output type recorded by checkAudioDevices; a recorded SCO type is
     * not replaced by A2DP.
     */
    var lastAudioDeviceType: Int? = null
    var transcriptDialog: Dialog? = null
    /**
     * Null until the first updateSpeakerState call; after that it filters out repeated values and
     * marks the first call.
     */
    var lastSpeakerState: Boolean? = null
    /**
     * Non-null only between playRingtone and releaseRingtone.
     */
    private var ringtonePlayer: MediaPlayer? = null

    override fun getVM(): BaseViewModel {
        return viewModel
    }

    override fun initVariableVmId() = 23
    override fun layoutId() = R.layout.activity_calling

    /**
     * In any other state the press is swallowed; the layout's back button still calls finish()
     * directly.
     */
    override fun onBackPressed() {
        // Back is only allowed once the call has ended
        if (viewModel.callStateLive.value == 4) {
            super.onBackPressed()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        IntentFilter().addAction(Intent.ACTION_HEADSET_PLUG)

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The poll calls itself after each one-second delay, so it stops only when lifecycleScope
        // is cancelled as the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            checkAudioDevices()
        }

        CallState.currentText = ""

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Proximity sensor turns the screen off while the phone is at the ear
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Without a proximity sensor no listener is registered, so the wake lock below is never
        // acquired.
        val proximity: Sensor? = sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        proximity?.let {
            sensorManager?.registerListener(this, proximity, SensorManager.SENSOR_DELAY_NORMAL)
        }

        val mPowerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // Only created here. onSensorChanged acquires it while the sensor reports near.
        wakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "AI-LINE:wake_lock_tag")

        // The intent extra wins, and CallInfoHolder is the fallback. If both are null, all
        // per-call setup is skipped, but the keypad and buttons are still wired.
        var callInfo: CallInfo? = intent.getParcelableExtra("CALL_INFO")
        if (callInfo == null){
            callInfo = CallInfoHolder.getInstance().callInfo
        }

        if (callInfo != null) {
            // With a live call already in the view model, its CallInfo replaces the incoming one.
            // Its cost and state are posted again unchanged so that this screen's observers
            // receive them.
            if (viewModel.callInfo.remoteNumber.isNotEmpty() && viewModel.callStateLive.value == 3) {
                callInfo = viewModel.callInfo
                viewModel.callAllCostNumberLive.postValue(viewModel.callAllCostNumberLive.value)
                viewModel.callStateLive.postValue(viewModel.callStateLive.value)

            } else {

                // A non-empty livekitUrl from the config overrides the one carried by the
                // CallInfo.
                if (viewModel.aiCallConfig.livekitUrl.isNotEmpty()) {
                    callInfo.livekitUrl = viewModel.aiCallConfig.livekitUrl
                }
                viewModel.callInfo = callInfo
                viewModel.liveTranscribeLive.value = callInfo.liveTranscribe
                if (callInfo.callType == 1){
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.restoreCallExt()
                    }
                }
                // The state starts equal to callType. For example, callType 1 gives state 1, which
                // keeps the ringtone playing because the callStateLive observer releases it only
                // for other states.
                viewModel.callStateLive.postValue(callInfo.callType)
                viewModel.voiceTypeLive.postValue(callInfo.chooseEffect)
            }

            if (callInfo.autoCall){
                viewModel.intentLive.postValue(true)
            }
            logInfo("setInfo==>" + callInfo.remoteNumber)

            if (callInfo.isVoicemailEnable) {
                viewModel.callApplyResult.postValue(1)
            }

            // For callType 1, newProcessFlag 0 rings, shows the transcribe toggle and logs the
            // event; any other flag only requests the summary.
            if (callInfo.callType == 1 ){
                if(callInfo.newProcessFlag == 0) {
                    // incoming call, play the ringtone
                    playRingtone()
                    mBinding.dialpadLayout.visibility = View.VISIBLE
                    // init live transcribe
                    callInfo.liveTranscribe = getPreference(preferenceStore(BaseApplication.instance), "autoLiveTranscribe", true)
                    updateLiveTranscribe(callInfo)

                    // The toggle changes this callInfo and redraws it; it does not post
                    // liveTranscribeLive.
                    mBinding.dialpadLayout.setOnClickListener {
                        callInfo.liveTranscribe = !callInfo.liveTranscribe
                        updateLiveTranscribe(callInfo)
                    }
                    EventRouter.instance.trackSimpleEvent("incoming_call_receive_show_vc", null)
                }else{
                    viewModel.viewModelScope.launch {
                        viewModel.requestSummary()
                    }
                }
            }

            if (callInfo.remoteName == null){
                mBinding.subtitleView.visibility = View.GONE
            }

            // onMessage is started only when the call carries a non-empty token.
            if (callInfo.token.isNotEmpty()){
                viewModel.onMessage(this)
            }

            if (!TextUtils.isEmpty(callInfo.remoteAvatar)){
                Glide.with(this).load(callInfo.remoteAvatar).apply(RequestOptions.circleCropTransform()).into(mBinding.avatarIv)
            }

        }

        // Three columns lay the twelve keys out as four rows.
        mBinding.transcriptList.layoutManager = GridLayoutManager(this, 3)
        // Each key sends its symbol (the pad's items are the keys' drawables: 1 to 9, *, 0, #).
        mBinding.transcriptList.adapter = PhoneKeyboardAdapter(viewModel.keypadKeys, { key: Int ->
            viewModel.onDigitPressed(app.callbacks2.KeypadResources.keyDrawableToSymbol(key))
        }, { })

        // Ends the call only; the screen closes later, through finishPageLive or a back press.
        mBinding.hangupButton.setOnClickListener {
            viewModel.finishCall()
        }

        mBinding.backButton.setOnClickListener {
            finish()
        }
    }

    override fun initObserver() {
        viewModel.hangupLive.observe(this) {
            // Same path as the hangup button.
            if (it == true) viewModel.finishCall()
        }
        viewModel.netErrorLive.observe(this) {
            if (it == true) showNetErrorDialog(this)
        }
        viewModel.callStateLive.observe(this) {
            // Any state other than 1 stops the ringtone, and releaseRingtone does nothing once the
            // player is null.
            if (it != 1) releaseRingtone()
        }
        viewModel.finishPageLive.observe(this) {
            if (it == true) finish()
        }
        viewModel.voiceTypeLive.observe(this) {
            viewModel.callInfo.chooseEffect = it
        }
        // Shared by the isSendingLive and audioDeviceLive observers. It starts false, so routing
        // follows headset changes until sending begins, and a posted null also blocks re-routing.
        var isSending: Boolean? = false
        viewModel.isSendingLive.observe(this) {
            isSending = it
            // Once sending starts, the screen comes back on, and onSensorChanged does not acquire
            // the lock again while isSendingLive is not false.
            if (it == true && wakeLock?.isHeld == true) {
                wakeLock?.release()
            }
        }
        viewModel.intentLive.observe(this) {
            if (it == true) releaseRingtone()
            // intentLive carries either a Boolean or a Map, and only a Map is passed to
            // playIntentAssets.
            if (it is Map<*, *>) viewModel.playIntentAssets(it)
        }
        viewModel.callApplyResult.observe(this){
            if (it == 2) {
                mBinding.dialpadLayout.visibility = View.GONE
            }
        }
        viewModel.remoteNameLive.observe(this) {
            mBinding.subtitleView.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.currentCallDurationLive.observe(this) {
            viewModel.callInfo.currentCallDuration = it
        }
        viewModel.callAllCostNumberLive.observe(this) {
            viewModel.callInfo.callAllCostNumber = it
        }
        viewModel.keyboardVisibleLive.observe(this) {
            mBinding.transcriptList.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        // Read once, at registration. Because postValue delivers after the observer below is
        // registered and the name is unchanged, that delivery does not start translation a second
        // time.
        val transLanguage = viewModel.callInfo.transLanguage
        var transLanguageName: String? = getTransLanguageName(transLanguage, false)
        if (transLanguageName != "OFF") {
            viewModel.transLanguageLive.postValue(transLanguageName)
            viewModel.transLanguage = transLanguage
            viewModel.startTranslation()
        }
        viewModel.transLanguageLive.observe(this) {
            // Only a name different from the last one restarts translation.
            if (it != transLanguageName) {
                transLanguageName = it
                viewModel.startTranslation()
            }
        }

        // The bar (the included item_key_word layout) opens the transcript dialog; its icon keeps the
        // binding's copy listener (OptionInfoBinding sets it when it binds, after this).
        mBinding.diskLayout.root.setOnClickListener {
            showTranscriptDialog(this)
        }
        viewModel.liveTranscribeLive.observe(this) {
            viewModel.callInfo.liveTranscribe = it == true
            updateLiveTranscribe(viewModel.callInfo)
        }
        viewModel.showTranscriptLive.observe(this) {
            if (it == true) showTranscriptDialog(this)
        }

        // A change that lands in the same millisecond as registration or as the previous change is
        // ignored; any later one restarts translation.
        var languageChangedAt = System.currentTimeMillis()
        BaseApplication.instance.changeLan.observe(this) {
            val now = System.currentTimeMillis()
            if (now != languageChangedAt) {
                languageChangedAt = now
                viewModel.startTranslation()
            }
        }

        val remoteLanguage = viewModel.callInfo.remoteLanguage
        viewModel.remoteLanguageLive.postValue(remoteLanguage?.name)
        // A null language falls back to "en" for the code, while remoteLanguageLive receives null.
        viewModel.remoteLanguageCode = toLanguageCode(remoteLanguage?.name ?: "en")
        val localLanguage = viewModel.callInfo.localLanguage
        viewModel.localLanguageCode = toLanguageCode(localLanguage?.name ?: "en")

        // The first device report always sets the route; later reports do so only while isSending
        // is exactly false.
        var routeChecked = false
        viewModel.audioDeviceLive.observe(this) { hasAudioDevice ->
            if (!routeChecked || isSending == false) {
                routeChecked = true
                // A true report, meaning a headset or Bluetooth output, turns the speaker off;
                // false or null turns it on.
                updateSpeakerState(hasAudioDevice != true)
            }
        }
        viewModel.ringtoneLive.observe(this) {
            if (it == true) playRingtone() else releaseRingtone()
        }
        viewModel.toastLive.observe(this) {
            if (!it.isNullOrEmpty()) Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        viewModel.avatarLive.observe(this) {
            Glide.with(this).load(it).apply(RequestOptions.circleCropTransform()).into(mBinding.avatarIv)
        }
        viewModel.hideIncomingLive.observe(this) {
            if (it == true) mBinding.dialpadLayout.visibility = View.GONE
        }
        DialogHelper.currentDialogLive.observe(this) {
            // Mirrors whatever dialog DialogHelper reports as current, including null.
            transcriptDialog = it
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        // An exact 0f reading counts as near; any other value releases the lock.
        val distance = event.values[0]
        if (distance == 0f) {
            // phone is held to the ear
            if (wakeLock != null && !wakeLock!!.isHeld && viewModel.isSendingLive.value == false) {
                // The timeout is 3*60*60*1000 = 10,800,000 ms, which is three hours. A null
                // isSendingLive value also blocks acquiring.
                wakeLock?.acquire(3 * 60 * 60 * 1000L)
            }
        } else {
            if (wakeLock != null && wakeLock!!.isHeld) {
                wakeLock?.release()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onStart() {
        // creates the view model before the activity starts
        viewModel
        super.onStart()
    }

    override fun onDestroy() {
        // Both branches reset the mode; API 31 and later clear the communication device, while
        // older versions switch the speakerphone off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            audioManager.mode = AudioManager.MODE_NORMAL
            audioManager.clearCommunicationDevice()
        } else {
            audioManager.mode = AudioManager.MODE_NORMAL
            audioManager.isSpeakerphoneOn = false
        }

        releaseRingtone()

        val model = viewModel
        // isFinished makes the finish, holder clearing and feedback run at most once for this view
        // model.
        if (!model.isFinished) {
            model.isFinished = true
            if (model.callInfo.callTypeFinish != -1) {
                CallInfoHolder.getInstance().saveCallInfo(null)
            }
            // A scope not tied to the activity, so finishCall keeps running after the screen is
            // gone.
            CoroutineScope(Dispatchers.IO).launch {
                model.finishCall()
            }
            if (model.callInfo.callTypeFinish == 2) {
                // Requires currentCallDurationLive to hold a value here; a null throws.
                val duration = model.currentCallDurationLive.value!!.toInt()
                val config = model.callQualityConfig
                // The quality prompt is considered only when the call lasted longer than the
                // configured limit and has been shown fewer times than the configured maximum.
                // It then shows with the configured probability, in percent.
                if (duration > config.limitSecondsTime && model.qualityShownCount < config.maxCount) {
                    // nextInt(100) draws 0 to 99. With probability 30, draws 0 to 29 show the
                    // dialog, 30 times in 100; 0 never shows it, and 100 always does.
                    if (config.probability > Random.nextInt(100)) {
                        CallFeedbackUtils.showFeedbackDialog(model.callInfo)
                    }
                }
            }
        }
        // Disconnect runs only for an ActiveCallSession whose duration is not -1, while destroy
        // runs for any controller.
        if (model.callSession is ActiveCallSession) {
            if (model.currentCallDurationLive.value != -1) {
                model.audioController?.disconnect()
            }
        }
        model.audioController?.destroy()
        // Also detached from the activity, like finishCall above.
        CoroutineScope(Dispatchers.IO).launch {
            model.resetAiChat()
        }

        releaseSender()
        releaseWakeLock()
        super.onDestroy()
    }

    companion object {
        /**
         * Opens the calling screen for [callInfo]; initView reads it back from the "CALL_INFO"
         * extra. From a non-activity context the screen starts in a new task.
         */
        @JvmStatic
        fun start(context: Context, callInfo: CallInfo) {
            val intent = Intent(context, CallingActivity::class.java).putExtra("CALL_INFO", callInfo)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        fun showTranscriptDialog(context: CallingActivity) {
            // A showing dialog blocks a second one, so repeated taps or showTranscriptLive
            // emissions do not stack. Otherwise a new fragment replaces the stored reference.
            if (context.viewModel.transcriptDialogFragment != null &&
                context.viewModel.transcriptDialogFragment?.dialog?.isShowing == true
            ) {

                return
            }

            context.viewModel.transcriptDialogFragment = CallAiDialogFragment().apply {
                viewModel = context.viewModel
                dismissAction = {}
            }

            // With speech translation open, back presses and outside taps leave the dialog open.
            if (context.viewModel.callInfo.isOPenSpeechTranslation()) {
                context.viewModel.transcriptDialogFragment?.isCancelable = false
                context.viewModel.transcriptDialogFragment?.dialog?.setCancelable(false)
            }

            context.viewModel.transcriptDialogFragment?.show(context.supportFragmentManager, "Transcript")
            EventRouter.instance.trackSimpleEvent("call_transcript_btn_detail", null)

        }

        fun showNetErrorDialog(context: Activity) {
            // Confirm, cancel and result all finish the activity.
            DialogHelper.showCommonDialog(
                context, arrayListOf(DialogInfo(
                    hint = getStringRes(R.string.net_error_server),
                    confirmText = getStringRes(R.string.report),
                    cancelText = getStringRes(R.string.ok),
                )), null, null, object : DialogCallback() {
                override fun onResult(data: Int) = context.finish()
                override fun onCancel() = context.finish()
                override fun onConfirm() {
                context.finish()
            }
            })
        }
    }

    // plays the ringtone for an incoming call
    private fun playRingtone() {
        // Defaults to true; when it is off, ringtonePlayer stays null.
        if (!getPreference(preferenceStore(BaseApplication.instance), "incoming_ringtone", true)) {
            return
        }
        try {
            // MediaPlayer.create returns null on failure; the dereference below then throws, and
            // the catch logs it.
            ringtonePlayer = MediaPlayer.create(this, R.raw.incoming_call_voice)
            ringtonePlayer!!.isLooping = true  // loop play
            ringtonePlayer!!.start()
        } catch (e: Exception) {
            logError(e)
        }
    }

    // stops and frees the ringtone player
    private fun releaseRingtone() {
        // With a null player every step is skipped, so the repeated calls from several observers
        // and onDestroy do nothing after the first.
        try {
            ringtonePlayer?.stop()
            ringtonePlayer?.reset()
            ringtonePlayer?.release()
            ringtonePlayer = null
        } catch (e: Exception) {
            logError(e)
        }
    }

    private fun releaseWakeLock() {
        try {
            // a lock that is not held must not be released
            if (wakeLock != null && !wakeLock!!.isHeld) {
                // A lock that is not held is simply dropped; only a held one reaches release()
                // below.
                wakeLock = null
            }
            if (wakeLock != null) {
                wakeLock?.release()
            }
            // Left null afterwards, so onSensorChanged can no longer acquire it.
            wakeLock = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun releaseSender() {
        // Stops onSensorChanged from firing; it is called from onDestroy.
        if (sensorManager != null) {
            sensorManager?.unregisterListener(this)
        }

        sensorManager = null
    }

    // shows the live transcribe state and starts translation when it is on
    private fun updateLiveTranscribe(info: CallInfo) {
        // Turning transcribe on calls startWelnoVel on every redraw, including the toggle and the
        // liveTranscribeLive observer.
        if (info.liveTranscribe) {
            mBinding.recordIv.setImageResource(R.drawable.icon_checkbox_s_l)
            viewModel.startWelnoVel()
        } else {
            mBinding.recordIv.setImageResource(R.drawable.icon_checkbox_s_u)
        }
    }

    fun updateSpeakerState(speakerOn: Boolean) {
        // Repeated values return early. For example, a headset present at start gives false first:
        // the controller is told if the room is connected, but audioManager is left alone; a later
        // true sets both.
        if (lastSpeakerState == speakerOn) {
            return
        }
        val isFirstState = lastSpeakerState == null
        lastSpeakerState = speakerOn
        if (viewModel.isRoomConnected) {
            viewModel.audioController?.setSpeakerphone(viewModel, speakerOn)
        }
        if (viewModel.audioController is LiveKitAudioController) {
            lifecycleScope.launch(Dispatchers.Main) {
                // On the first call only turning the speaker on is applied to audioManager.
                if (!isFirstState || speakerOn) {
                    audioManager.isSpeakerphoneOn = speakerOn
                }
            }
        }
    }

    // polls the output devices every second and flags a connected headset or Bluetooth device
    private suspend fun checkAudioDevices() {
        try {
            // Only wired headphones, wired headsets, Bluetooth A2DP and Bluetooth SCO count, and
            // the first match ends the scan.
            val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            var hasAudioDevice = false
            for (device in devices) {
                if (device.type != AudioDeviceInfo.TYPE_WIRED_HEADPHONES && device.type != AudioDeviceInfo.TYPE_WIRED_HEADSET &&
                    device.type != AudioDeviceInfo.TYPE_BLUETOOTH_A2DP && device.type != AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    continue
                }
                when {
                    device.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES && lastAudioDeviceType != AudioDeviceInfo.TYPE_WIRED_HEADPHONES ->
                        lastAudioDeviceType = AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    device.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO && lastAudioDeviceType != AudioDeviceInfo.TYPE_BLUETOOTH_SCO ->
                        lastAudioDeviceType = AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                    device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET && lastAudioDeviceType != AudioDeviceInfo.TYPE_WIRED_HEADSET ->
                        lastAudioDeviceType = AudioDeviceInfo.TYPE_WIRED_HEADSET
                    // A2DP is not recorded while SCO is the recorded type, so SCO keeps priority
                    // once seen.
                    device.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP && lastAudioDeviceType != AudioDeviceInfo.TYPE_BLUETOOTH_A2DP &&
                        lastAudioDeviceType != AudioDeviceInfo.TYPE_BLUETOOTH_SCO ->
                        lastAudioDeviceType = AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                }
                hasAudioDevice = true
                break
            }
            // An exception skips this post, but the polling continues below.
            viewModel.audioDeviceLive.postValue(hasAudioDevice)
        } catch (e: Exception) {
        }
        delay(1000)
        checkAudioDevices()
    }

    /** The call's view model as the CallAiViewModel the call fragments (CallAiFragment) use. */
    fun getCallViewModel(): CallAiViewModel = viewModel
}
