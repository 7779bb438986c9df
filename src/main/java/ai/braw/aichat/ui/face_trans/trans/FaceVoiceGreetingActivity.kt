/*
 * Drives a screen that records, plays back and saves a voice greeting through a four-value state
 * field: 0 nothing recorded, 1 recorded, 2 recording, 3 playing. Button clicks change state and
 * call updateButtons, which redraws the buttons and, on entering state 2, starts the recorder with
 * a sixty-second auto-stop. Stopping goes through stopRecording or onRecordStopped, which locate
 * the WAV and PCM pair through prepareAudio or take it from the recorder, and store it on vmBean
 * via setLocalAudio. The title bar's right action uploads the PCM to S3 with uploadAudio and hands
 * the remote key to the view model, whose saveSuccess and uploadSuccess results are handled in
 * initObserver. The recorder and player live in shared holders that onDestroy releases.
 */
package ai.braw.aichat.ui.face_trans.trans

import ai.braw.aichat.model.VoicePrintRes
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.vmList
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.audio2.AudioFileUtils
import com.aiphone.secondphonenumber.R
import app.ui.binding2.ProgressBaseBinding as FaceVoiceActivityBinding
import player.mediaPlayer
import player.getAudioDuration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging2.Logger2 as LogUtil
import timing.countDownTimer
import recording.MainThreadHelper
import recording.fileNames
import recording.listener
import recording.stopRecord
import app.s3transfer.TransferListener as UploadTransferListener
import app.s3upload.S3Manager
import app.callbacks.PlayerStatus as RecorderStatus
import app.callbacks.SharedHolder as VoiceRecorderHolder
import java.io.File
import javax.inject.Inject
import app.network3.ApiService

class FaceVoiceGreetingActivity :
    Hilt_FaceVoiceGreetingActivity<FaceVoiceGreetingViewModel, FaceVoiceActivityBinding>() {
    @Inject
    lateinit var chatService: ApiService
    /**
     * Greeting being edited: a placeholder with vmType -1 when the intent carries none, and
     * changed in place by setLocalAudio and prepareAudio.
     */
    var vmBean: vmList? = null
    var state = 0 // 0:未录音，1:录音完成，2:录音中，3:播放中
    /**
     * Recording stops by itself after this many milliseconds, 60 000.
     */
    val timeoutMillis = 60 * 1000L
    /**
     * Holds the start timestamp while recording; the stop handlers overwrite it with the elapsed
     * time, e.g. start 1 000 and stop 16 000 leave 15 000.
     */
    var recordedMillis = 0L
    /**
     * Gates the upload action; it is set only in updatePlayAlpha.
     */
    var canPlay = false
    /**
     * Set once a take is stopped in this screen and required for canPlay, so a greeting loaded
     * from the intent cannot be uploaded until it is re-recorded.
     */
    private var recordDone = false
    /**
     * Pending auto-stop; replaced each time recording starts and cancelled on stop.
     */
    private var recordTimeoutJob: Job? = null


    override fun layoutId() = R.layout.face_voice_activity
    override fun initVariableVmId() = 23
    override fun initView(savedInstanceState: Bundle?) {

        // Uses the typed getParcelableExtra on API 33 and later and the older overload below it.
        vmBean = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("vmList", vmList::class.java)
        } else {
            intent.getParcelableExtra<vmList>("vmList")
        }) ?: vmList(vmType = -1)
        LogUtil.d("FaceVoiceGreetingActivity", "vMBean = $vmBean")

        // A placeholder starts empty with a blank name; the default greeting hides the title-bar
        // action and the save button; any other greeting shows save. Both existing cases start in
        // state 1 and look for their audio file, building the WAV from the PCM if needed.
        if (vmBean?.vmType == -1) {
            state = 0
            vmBean?.vmName = ""
        } else if (vmBean?.isDef() == true) {
            state = 1
            mBinding.titleBar.setRightView(null, false)
            mBinding.primaryText.isVisible = false
            prepareAudio(true)
        } else {
            state = 1
            mBinding.primaryText.isVisible = true
            prepareAudio(true)
        }

        updateButtons()
        updatePlayAlpha()
        mBinding.titleBar.setOnBackClickListener {
            finish()
        }
        // Uploads only when updatePlayAlpha allowed it; the remote key goes to the view model,
        // whose reply arrives on uploadSuccess.
        mBinding.titleBar.setOnRightClickListener {
            if (!canPlay) return@setOnRightClickListener
            val bean = vmBean ?: return@setOnRightClickListener
            lifecycleScope.launch {
                val remoteKey = uploadAudio(bean).getOrNull()
                if (remoteKey != null) {
                    (mViewModel as FaceVoiceGreetingViewModel).requestVoicePrint(remoteKey)
                } else {
                    Toast.makeText(
                        this@FaceVoiceGreetingActivity,
                        R.string.save_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        mBinding.secondaryText.setOnClickListener {
            when (state) {
                1 -> {
                    // An empty local path leaves the state unchanged.
                    val localPath = vmBean?.localAudioUrl?.takeIf { it.isNotEmpty() }
                        ?: return@setOnClickListener
                    // The player is stored in the shared mediaPlayer slot only after start
                    // succeeds, so a player that fails to prepare or start is released here
                    // instead of being stored.
                    val player = MediaPlayer()
                    try {
                        player.apply {
                            setDataSource(localPath)
                            // Natural end of playback returns to state 1 through stopAudio.
                            setOnCompletionListener { stopAudio() }
                            prepare()
                            start()
                        }
                    } catch (e: Exception) {
                        player.release()
                        return@setOnClickListener
                    }
                    mediaPlayer = player
                    state = 3
                    updateButtons()
                }

                2 -> {
                    //state == 2 stop record
                    recordedMillis = System.currentTimeMillis() - recordedMillis
                    stopRecording()
                }

                3 -> stopAudio()
            }
        }
        mBinding.tertiaryText.setOnClickListener {
            when (state) {
                0, 1 -> {
                    // 0 and 1, record
                    recordDone = false
                    state = 2
                    updateButtons()
                }

                2 -> {
                    //state == 2 stop record
                    recordedMillis = System.currentTimeMillis() - recordedMillis
                    stopRecording()
                }

                3 -> {
                    // stopAudio leaves state 1, so this drops further to 0 and the next tap
                    // records.
                    stopAudio()
                    state = 0
                    updateButtons()
                }
            }
        }
        // An empty upLoadUrl makes the view model delete the stored voice print, otherwise it
        // sends the name; the result comes back on saveSuccess or uploadSuccess.
        mBinding.primaryText.setOnClickListener {
            (mViewModel as FaceVoiceGreetingViewModel).uploadVoice(
                this.javaClass.simpleName,
                8,
                vmBean?.upLoadUrl,
                vmBean?.vmName ?: ""
            )
        }
        // Installs the shared recorder before any recording can start; onDestroy tears it down and
        // clears this slot.
        MainThreadHelper.audioRecorder = VoiceRecorderHolder.instance
    }

    /**
     * Redraws the buttons for the current state; for state 2 it also starts recording, so setting
     * state to 2 and calling this is how a take begins.
     */
    fun updateButtons() {
        when (state) {
            0 -> {
                mBinding.run {
                    primaryText.isVisible = false
                    secondaryText.isVisible = false
                    tertiaryText.text = getString(R.string.record)
                }
            }

            1 -> {
                mBinding.run {
                    secondaryText.isVisible = true
                    secondaryText.text = getString(R.string.play)
                    tertiaryText.text = getString(R.string.re_record)
                    if (vmBean?.isDef() == true) {
                        tertiaryText.isVisible = false
                    } else {
                        tertiaryText.isVisible = true
                    }
                }
            }

            2 -> {
                mBinding.run {
                    secondaryText.isVisible = true
                    tertiaryText.isVisible = true
                    // The callback stamps the start time and arms the timeout, which stops
                    // recording only if the screen is still in state 2.
                    MainThreadHelper.startRecording(this@FaceVoiceGreetingActivity) {
                        recordedMillis = System.currentTimeMillis()
                        recordTimeoutJob?.cancel()
                        recordTimeoutJob = lifecycleScope.launch {
                            delay(timeoutMillis)
                            if (state == 2) stopRecording()
                        }
                    }
                }
            }

            3 -> {
                mBinding.run {
                    secondaryText.isVisible = true
                    secondaryText.text = getString(R.string.stop)
                    tertiaryText.text = getString(R.string.re_record)
                    if (vmBean?.isDef() == true) {
                        tertiaryText.isVisible = false
                    } else {
                        tertiaryText.isVisible = true
                    }
                }
            }
        }
    }

    /**
     * The PCM path derived from vmUrl has .pcm swapped for .wav, e.g. a.pcm to a.wav, then
     * resolved as an audio path. A found WAV and its PCM become the local and upload paths;
     * missing at start-up, the WAV is generated off the main thread and the paths and upload
     * action refresh back on it; missing later, upload path, local path and duration are cleared,
     * which callers read as nothing recorded.
     */
    fun prepareAudio(isInit: Boolean = false) {
        val vmUrl = vmBean?.vmUrl ?: ""
        val pcmUrl = AudioFileUtils.getPcmFilePath(vmUrl)
        val localWavUrl = pcmUrl.replace(".pcm", ".wav")
        val localAudioPath = AudioFileUtils.getAudioFilePath(localWavUrl)
        if (AudioFileUtils.fileExists(localAudioPath)) {
            val localPcmFilePath = localAudioPath.replace(".wav", ".pcm")
            setLocalAudio(localAudioPath, localPcmFilePath)
        } else if (isInit) {
            lifecycleScope.launch(Dispatchers.IO) {
                val pcmFilePath = AudioFileUtils.getPcmFilePath(vmUrl)
                // A PCM without its WAV gets that WAV written first, so localAudioPath, the path
                // that is played, exists.
                MainThreadHelper.saveForPlayback(File(pcmFilePath))
                withContext(Dispatchers.Main) {
                    updateProgress(true)
                    if (AudioFileUtils.fileExists(pcmFilePath)) {
                        setLocalAudio(localAudioPath, pcmFilePath)
                    }
                    updatePlayAlpha()
                }
            }
        } else {
            vmBean?.upLoadUrl = ""
            vmBean?.localAudioUrl = ""
            vmBean?.audioDuration = 0L
        }
    }

    /**
     * Cancels the shared countdown; only when a player exists is it released and state returned to
     * 1, otherwise state is untouched.
     */
    fun stopAudio() {
        countDownTimer?.cancel()
        countDownTimer = null
        val player = mediaPlayer
        if (player != null) {
            player.stop()
            player.release()
            mediaPlayer = null
            state = 1
            updateButtons()
        }
    }

    /**
     * Upload is enabled and the action shown fully opaque only with a local file and a take
     * finished in this screen; otherwise it is dimmed to 0.6.
     */
    private fun updatePlayAlpha() {
        if (vmBean?.localAudioUrl.isNullOrEmpty()) {
            canPlay = false
            mBinding.titleBar.rightCustomLayout.alpha = 0.6f
        } else if (recordDone) {
            mBinding.titleBar.rightCustomLayout.alpha = 1f
            canPlay = true
        } else {
            mBinding.titleBar.rightCustomLayout.alpha = 0.6f
            canPlay = false
        }
    }

    /**
     * Releases the shared recorder's AudioRecord, clears its file list and listener, marks it not
     * ready and empties the holder, then stops any player.
     */
    override fun onDestroy() {
        super.onDestroy()
        val recorder = MainThreadHelper.audioRecorder!!
        recorder.fileNames.clear()
        recorder.listener = null
        val audioRecord = recorder.audioRecord
        if (audioRecord != null) {
            audioRecord.release()
            recorder.audioRecord = null
        }
        recorder.status = RecorderStatus.STATUS_NO_READY
        MainThreadHelper.audioRecorder = null
        val player = mediaPlayer
        if (player != null) {
            player.stop()
            player.release()
            mediaPlayer = null
        }
    }

    /**
     * A successful save closes the screen.
     */
    override fun initObserver() {
        (mViewModel as FaceVoiceGreetingViewModel).saveSuccess.observe(this) {
            if (it == true) {
                finish()
            } else {
                Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show()
            }
        }
        (mViewModel as FaceVoiceGreetingViewModel).uploadSuccess.observe(this) {
            if (it == true) {
                Toast.makeText(this, R.string.voice_save_success, Toast.LENGTH_SHORT).show()
            } else {
                // A failed upload re-checks the files on disk and falls back to state 0 when a
                // recorded state has no local audio left.
                prepareAudio()
                if (state == 1 && vmBean?.localAudioUrl.isNullOrEmpty()) {
                    state = 0
                    updateButtons()
                }
                updatePlayAlpha()
                Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Uploads the file at upLoadUrl, the PCM, to S3 under a key built from its file name, and
     * suspends until the transfer listener reports, returning that key on success. A missing path
     * or transfer observer fails at once, and any exception while waiting, cancellation included,
     * becomes a failure result.
     */
    suspend fun uploadAudio(list: vmList): Result<String> {
        val upLoadUrl = list.upLoadUrl ?: return Result.failure(Exception("File null"))
        val upFile = File(upLoadUrl)
        val remoteKey = AudioFileUtils.buildRemoteKey(upFile.name)
        // Completed by whichever listener callback fires first; later complete calls have no
        // effect.
        val cn = CompletableDeferred<Result<String>>()
        S3Manager.startUpload(BaseApplication.instance, remoteKey, upFile)?.let { observer ->
            observer.setTransferListener(
                UploadTransferListener(
                    observer,
                    { cn.complete(Result.failure(Exception("Upload failed"))) },
                    { cn.complete(Result.success(remoteKey)) }
                )
            )
        } ?: return Result.failure(Exception("Failed to create transfer observer"))
        return try {
            cn.await()
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Shows progress as a percentage of max, e.g. 30 of 120 gives 25; max must be nonzero unless
     * reset is true.
     */
    fun updateProgress(reset: Boolean = false, progress: Long = 0, max: Long = 0) {
        if (reset) {  //进行后的恢复
            mBinding.progressBar.progress = 0
        } else {
            val d = (progress * 100 / max).toInt()
            mBinding.progressBar.progress = d
        }
    }

    /**
     * Cancels the timeout, stops the recorder and marks the take done, then re-reads the files:
     * state ends at 1 if a WAV was found, else 0.
     */
    private fun stopRecording() {
        recordTimeoutJob?.cancel()
        recordTimeoutJob = null
        MainThreadHelper.audioRecorder?.stopRecord()
        recordDone = true
        prepareAudio()
        state = if (vmBean?.localAudioUrl.isNullOrEmpty()) 0 else 1
        updateButtons()
        updatePlayAlpha()
    }

    /**
     * The recorder stopped (on the main thread): when saved, the new WAV (wavPath, played) and
     * its PCM (pcmPath, uploaded) become the greeting; the screen goes to "recorded" either way.
     */
    fun onRecordStopped(saved: Boolean, pcmPath: String?, wavPath: String?) {
        if (saved) {
            Log.d("FaceVoiceGreetingActivity", "stop---" + saved + "-----" + pcmPath + "----" + wavPath)
            // pcmPath must be non-null whenever wavPath is.
            if (wavPath != null) {
                setLocalAudio(wavPath, pcmPath!!)
            }
        }
        state = 1
        updateButtons()
        updateProgress(true)
        recordDone = true
        updatePlayAlpha()
    }

    /**
     * A path containing the default voicemail name is stored as the literal default, and the
     * duration is measured from the stored value rather than the passed path.
     */
    fun setLocalAudio(localAudioUrl: String, upLoadUrl: String) {
        if (localAudioUrl.contains("aiphone_default_voicemail")) {
            vmBean?.localAudioUrl = "default"
        } else {
            vmBean?.localAudioUrl = localAudioUrl
        }
        val audioDuration = getAudioDuration(this, vmBean?.localAudioUrl)
        vmBean?.upLoadUrl = upLoadUrl
        vmBean?.audioDuration = audioDuration
        Log.d(
            "FaceVoiceGreetingActivity",
            "audio info:${vmBean?.localAudioUrl}--${vmBean?.audioDuration}--${vmBean?.upLoadUrl}"
        )
    }

    companion object {
        /**
         * Shared across screens: the view model writes a created voice print here and null after
         * deletion; it starts non-null.
         */
        val voicePrintData = MutableLiveData<VoicePrintRes?>(VoicePrintRes(""))
    }
}
