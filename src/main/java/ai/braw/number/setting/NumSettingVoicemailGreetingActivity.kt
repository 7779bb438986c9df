/*
 * Edits one voicemail greeting. The greeting record arrives in the launching intent, and the
 * screen picks a record state from it, looks for a local copy of the audio, and allows saving only
 * when audio and an acceptable name are present. Clicks and name edits go to handler objects built
 * with this activity and a numeric code, and the view model's delete and save results go to
 * observers built the same way. recordState only shows on screen when updateButtons runs. The
 * localAudioUrl, upLoadUrl and audioDuration fields on vmBean are written by prepareAudio and
 * setLocalAudio, then read by updateSaveButton and uploadVoicemail, while onDestroy releases the
 * global recorder and media player.
 */
package ai.braw.number.setting

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.vmList
import ai.braw.number.model.VoiceMailEditViewModel
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.audio2.AudioFileUtils
import com.aiphone.secondphonenumber.R
import ai.braw.number.setting.GreetingUploadDone as UploadCompleteHandler
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.VoiceRecordBaseBinding
import ai.braw.number.setting.GreetingUploadFailed as UploadFailureCallback
import app.number.settings.GreetingClickListener
import app.number.settings.GreetingObserver
import app.number.settings.VoicemailGreetingActionHandler
import app.number.settings.VoicemailGreetingSyncJob
import helper.MainThreadHelper
import helper.recorder
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging2.Logger2
import app.network3.ApiService
import player.getAudioDuration
import player.mediaPlayer
import app.callbacks.PlayerStatus
import app.callbacks.SharedHolder
import timing.countDownTimer
import app.s3transfer.TransferListener as UploadTransferListener
import app.s3upload.S3Manager
import ai.braw.common.widget.setOnBackClickListener
import ai.braw.common.widget.setOnRightClickListener

/**
 * Hilt-injected screen that binds VoiceMailEditViewModel to the voice-record layout. The handler
 * and observer objects it creates receive this activity and work on its public fields.
 */
@AndroidEntryPoint
class NumSettingVoicemailGreetingActivity : Hilt_NumSettingVoicemailGreetingActivity<VoiceMailEditViewModel, VoiceRecordBaseBinding>() {


    /**
     * The greeting under edit. It is null when the intent carries none; every ?. access then does
     * nothing, and initView takes the editable-greeting branch.
     */
    @JvmField var vmBean: vmList? = null
    /**
     * 0 (INITIAL_STATE) is a greeting with nothing recorded yet, 1 has audio ready to play, 2 and
     * 3 are the other states updateButtons handles, and 3 shows the stop label.
     */
    @JvmField var recordState = INITIAL_STATE
    var phoneNumber = ""
    /**
     * Matches the dimmed or full save action, and only updateSaveButton sets it.
     */
    var saveEnabled = false

    var callback: ApiService? = null

    /**
     * When true, an unchanged name still allows saving, as long as audio and a non-empty name
     * exist.
     */
    @JvmField var skipNameCheck = false


    override fun initVariableVmId(): Int {
        return 100
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.businessHours = intent.getBooleanExtra("isBusinessHours", false)
        // The getParcelableExtra overload that takes a class exists from API 33, so older releases
        // use the untyped form.
        vmBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("vmList", vmList::class.java)
        } else {
            intent.getParcelableExtra("vmList" )
        }

        phoneNumber = intent.getStringExtra("voicemail_phone_number") ?: ""
        Logger2.d("NumSettingVoicemailGreetingActivity", "vMBean = $vmBean")
        // A vmType of -1 is treated as a fresh greeting: the name is blanked and no audio lookup
        // runs.
        if (vmBean?.vmType == -1) {
            recordState = INITIAL_STATE
            vmBean?.vmName = ""
        } else if (vmBean?.isDef == true) {
            mBinding.nameEdit.isFocusable = false
            mBinding.nameEdit.isFocusableInTouchMode = false
            recordState = 1
            mBinding.titleBar.setTitleText(null, hasToolTip = false)
            mBinding.deleteButton.visibility = View.GONE
            mBinding.nameEdit.text = vmBean?.i18nName
            prepareAudio(true)
        } else {
            recordState = 1
            mBinding.deleteButton.visibility = View.VISIBLE
            mBinding.nameEdit.text = vmBean?.vmName ?: ""
            prepareAudio(true)
        }
        // Both refreshes run after the state and name field are set, because both read them.
        updateButtons()
        updateSaveButton(mBinding.nameEdit.text.toString())


        mBinding.titleBar.setOnBackClickListener(VoicemailGreetingActionHandler(this, 0))


        mBinding.titleBar.setOnRightClickListener(VoicemailGreetingActionHandler(this, 1))


        mBinding.playButton.setOnClickListener(GreetingClickListener(this, 0))


        mBinding.statusText.setOnClickListener(GreetingClickListener(this, 1))


        mBinding.deleteButton.setOnClickListener(GreetingClickListener(this, 2))


        mBinding.nameEdit.addTextChangedListener(GreetingNameTextWatcher(this))

        // Takes the shared recorder, which onDestroy later releases and sets back to null.
        recorder = SharedHolder.instance
    }


    /**
     * Derives a local WAV path from vmUrl by swapping .pcm for .wav, so a derived path ending in
     * b.pcm is checked as b.wav, and on a hit the .pcm path becomes the upload path. On a miss,
     * the first call starts the sync job on the IO dispatcher. Later calls clear the audio fields
     * instead, so updateSaveButton then sees no audio.
     */
    fun prepareAudio(inital: Boolean) {
        val originUrl = vmBean?.vmUrl ?: ""
        var finalFileName = AudioFileUtils.getAudioFilePath(originUrl)
        finalFileName = AudioFileUtils.toLocalPath(finalFileName.replace(".pcm", ".wav"))
        if (AudioFileUtils.fileExists(finalFileName)) {
            val wavUrl = finalFileName
            finalFileName = finalFileName.replace(".wav", ".pcm")
            setLocalAudio(wavUrl, finalFileName)
        } else {
            if (inital) {
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = VoicemailGreetingSyncJob(this)
                )
            } else {
                vmBean?.upLoadUrl = ""
                vmBean?.localAudioUrl = ""
                vmBean?.audioDuration = 0L
            }
        }
    }

    /**
     * Stores the playback source and upload path on vmBean. A path containing
     * aiphone_default_voicemail is stored as the marker "default" rather than as the file path.
     * The duration is measured from whatever localAudioUrl ends up holding.
     */
    fun setLocalAudio(wavUrl: String, newFinalFileName: String) {
        if (wavUrl.contains("aiphone_default_voicemail")) {
            vmBean?.localAudioUrl = "default"
        } else {
            vmBean?.localAudioUrl = wavUrl
        }
        val audioDuration = getAudioDuration(this, vmBean?.localAudioUrl)
        vmBean?.upLoadUrl = newFinalFileName
        vmBean?.audioDuration = audioDuration
        Log.d(
            "NumSettingVoicemailGreetingActivity",
            "audio info:" + vmBean?.localAudioUrl + "--" + vmBean?.audioDuration
                    + "--" + vmBean?.upLoadUrl
        )
    }

    /**
     * Delete results go to observer code 0 and save results to observer code 1.
     */
    override fun initObserver() {
        mViewModel.deleteResult.observe(this, GreetingObserver(this, 0))
        mViewModel.saveResult.observe(this, GreetingObserver(this, 1))
    }

    /**
     * Applies recordState to the play button, status text and name field. A value outside 0 to 3
     * changes nothing.
     */
    fun updateButtons() {
        when (recordState) {
            INITIAL_STATE -> {
                // A new greeting starts with an empty, focused name field and shows only the
                // record action.
                mBinding.nameEdit.text = ""
                mBinding.nameEdit.requestFocus()
                mBinding.nameLine.setBackgroundColor(getColor(R.color.color_00c699))
                mBinding.deleteButton.visibility = View.GONE
                mBinding.playButton.visibility = View.GONE
                mBinding.statusText.text = getString(R.string.record)
            }
            1 -> {
                mBinding.playButton.visibility = View.VISIBLE
                mBinding.playButton.text = getString(R.string.play)
                // A default greeting offers no re-record action, so its status text is hidden.
                if (vmBean != null && vmBean!!.isDef) {
                    mBinding.statusText.visibility = View.GONE
                } else {
                    mBinding.statusText.visibility = View.VISIBLE
                }
                mBinding.statusText.text = getString(R.string.re_record)
            }
            2 -> {
                mBinding.playButton.visibility = View.VISIBLE
                mBinding.statusText.visibility = View.VISIBLE
                // State 2 finishes its update through handler code 7, posted to the main thread.
                MainThreadHelper.postToMain(
                    this,
                    VoicemailGreetingActionHandler(this, 7)
                )
            }
            3 -> {
                mBinding.playButton.visibility = View.VISIBLE
                mBinding.playButton.text = getString(R.string.stop)
                mBinding.statusText.text = getString(R.string.re_record)
                if (vmBean?.isDef == true) {
                    mBinding.statusText.visibility = View.GONE
                } else {
                    mBinding.statusText.visibility = View.VISIBLE
                }
            }
        }
    }

    // Saving needs audio and a name; an unchanged name only counts when skipNameCheck is set.
    fun updateSaveButton(name: String?) {
        // Audio counts as present once localAudioUrl is non-empty, and the "default" marker
        // counts.
        val hasAudio = !vmBean?.localAudioUrl.isNullOrEmpty()
        val hasName = !name.isNullOrEmpty()

        if (hasAudio && hasName) {
            if (skipNameCheck || name != vmBean?.vmName) {
                mBinding.titleBar.rightCustomLayout.alpha = 1.0f
                saveEnabled = true
            } else {
                // The 0.6 alpha dims the save action, and saveEnabled is set alongside it so the
                // two always agree.
                mBinding.titleBar.rightCustomLayout.alpha = 0.6f
                saveEnabled = false
            }
        } else {
            mBinding.titleBar.rightCustomLayout.alpha = 0.6f
            saveEnabled = false
        }
    }

    override fun layoutId(): Int {
        return R.layout.num_setting_voicemail_greeting_activity
    }

    /**
     * Resets the shared recorder by dropping its listeners and callback, releasing and clearing
     * its AudioRecord, setting its status to not ready and clearing the holder reference. It then
     * stops and releases the global media player.
     */
    override fun onDestroy() {
        super.onDestroy()
        recorder!!.listeners.clear()
        recorder!!.callback = null
        if (recorder!!.audioRecord != null) {
            recorder!!.audioRecord!!.release()
            recorder!!.audioRecord = null
        }
        recorder!!.status = PlayerStatus.STATUS_NO_READY
        recorder = null
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    /** The greeting being edited (vmBean), as the playback callbacks name it. */
    val currentGreeting: vmList? get() = vmBean

    /** Resets (initial = true) or moves the progress bar, as the action handler calls it. */
    fun updateProgress(initial: Boolean) = NumSettingVoicemailGreetingActivity.updateProgress(this, initial)

    /**
     * Cancels the countdown first, then stops and releases the player. Handler code 8 runs only
     * when a player was actually released.
     */
    fun stopPlayback() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        val handler = VoicemailGreetingActionHandler(this, 8)
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
            handler.invoke()
        }
    }

    companion object {
        const val INITIAL_STATE = 0

        /** Uploads the item's recorded file and waits until the transfer reports a result. */
        @JvmStatic
        suspend fun uploadVoicemail(activity: NumSettingVoicemailGreetingActivity, item: vmList): Result<String> {
            // A null upload path returns a failure at once, without starting any transfer.
            val upFile = File(item.upLoadUrl ?: return Result.failure(Exception("File null")))
            val objectKey = AudioFileUtils.buildRemoteKey(upFile.name)
            // Turns the callback-based transfer into a suspending result. The failure callback and
            // the completion handler given to the transfer listener both hold this deferred, and
            // await resumes once it is completed.
            val deferred = CompletableDeferred<Result<String>>()
            val observer = S3Manager.startUpload(
                BaseApplication.instance, objectKey, upFile
            ) ?: return Result.failure(Exception("Failed to create transfer observer"))
            observer.setTransferListener(
                UploadTransferListener(
                    observer,
                    UploadFailureCallback(deferred, 3),
                    UploadCompleteHandler(objectKey, deferred, 1)
                )
            )
            // An exception thrown while waiting comes back as a failed Result and does not
            // propagate.
            return try {
                deferred.await()
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

        /** Playback progress of the greeting: [elapsed] of [total] seconds. */
        @JvmStatic
        fun updatePlayCountdown(activity: NumSettingVoicemailGreetingActivity, initial: Boolean, elapsed: Long, total: Long, kind: Int) =
            updateProgress(activity, initial, elapsed, total)

        /** Recording progress: [elapsed] of the [max] seconds a greeting may last. */
        @JvmStatic
        fun updateRecordState(activity: NumSettingVoicemailGreetingActivity, initial: Boolean, elapsed: Long, max: Long, kind: Int) =
            updateProgress(activity, initial, elapsed, max)

        /**
         * Both the play and record wrappers forward here and drop their kind argument. The
         * instance overload passes only initial, so a non-initial call from it has a total of 0
         * and leaves the bar unchanged.
         */
        @JvmStatic
        fun updateProgress(activity: NumSettingVoicemailGreetingActivity, initial: Boolean = false, transferred: Long = 0L, total: Long = 0L) {
            if (initial) {
                activity.mBinding.progressBar.progress = 0
            } else if (total != 0L) {
                // Multiplying before dividing keeps the whole-number percent exact: 512 of 2048
                // bytes gives 51200 / 2048 = 25. A zero total leaves the bar as it is, since Long
                // division by zero throws.
                val percent = (transferred * 100 / total).toInt()
                activity.mBinding.progressBar.progress = percent
            }
        }
    }
}
