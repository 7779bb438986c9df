/*
 * Runs a screen that sets how translated speech is voiced on one side of a call, and previews the
 * configured lines as synthesized speech. initView reads the call info and select type from the
 * intent into the view model, then shows the local controls for select type 0 and the remote
 * controls for any other value. Tapping the title bar's right action opens tipLayout and calls
 * collectPreviews, which builds previewItems from the switch states. playPreview then speaks the
 * items in order through playTts, each completion starting the next. localText stays disabled
 * while a chain runs, and the back button saves the three switch states through the view model,
 * whose save result finishes the activity.
 */
package ai.braw.aicall.ui

import ai.braw.aicall.model.VoicePreviewData
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.CallInfo
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aiphone.secondphonenumber.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AiCallSettingBinding
import ai.braw.common.widget.setOnRightClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.callbacks2.AzureSpeech
import app.logging2.Logger2
import app.util.getColorRes
import app.util.getStringRes
import app.util.intDpToPx
@AndroidEntryPoint
open class SpeechVoiceSetting : Hilt_SpeechVoiceSetting() {
    /**
     * Position in previewItems of the line being spoken; the completion callback in playPreview
     * reads it to pick the next line.
     */
    var selectedIndex: Int = 0
    /**
     * Null-checked before each stop and release; releasePlayer sets it back to null, so a second
     * release does nothing.
     */
    var mediaPlayer: MediaPlayer? = null
    val callSettingViewModel: AiCallSettingViewModel by viewModels()
    /**
     * Cleared and rebuilt on each collectPreviews call; the order of this list is the order the
     * lines are spoken.
     */
    val previewItems = ArrayList<VoicePreviewData>()
    val previewBackup = ArrayList<VoicePreviewData>()

    /**
     * Speaks one preview line and chains to the next, but only while the preview dialog
     * (tipLayout) is visible.
     */
    fun playPreview(data: VoicePreviewData, index: Int) {
        (this.mBinding as AiCallSettingBinding).localText.isEnabled = false
        // Tapping previewMask hides tipLayout, so the next link of a running chain lands here,
        // re-enables localText and stops; the line already speaking still finishes.
        if ((this.mBinding as AiCallSettingBinding).tipLayout.visibility != View.VISIBLE) {
            Logger2.d("voice preview dialog is not show. return")
            (this.mBinding as AiCallSettingBinding).localText.isEnabled = true
        } else {
            this.selectedIndex = index
            this.highlightPreview(index)
            this.playTts(data.voiceTimbreName, data.textView.text.toString()) {
                // Plays the collected previews one after another
                val nextIndex = this.selectedIndex + 1
                // With two items, finishing index 0 gives nextIndex 1, which is below 2, so item 1
                // plays; after it nextIndex is 2, not below 2, so the chain ends.
                if (nextIndex < this.previewItems.size) {
                    this.playPreview(this.previewItems[nextIndex], nextIndex)
                } else {
                    // -1 matches no index, so every line goes back to white text with the
                    // transparent drawable.
                    this.highlightPreview(-1)
                    (this.mBinding as AiCallSettingBinding).localText.isEnabled = true
                }
            }
        }
    }

    /**
     * A new synthesizer is made per line and closed after speaking. If creation fails, call is
     * invoked at once, so a preview chain moves past that line.
     */
    fun playTts(voiceTimbrName: String, text: String, call: () -> Unit) {
        // Stops any MediaPlayer output so it does not overlap the synthesized voice.
        mediaPlayer?.stop()
        val settingSpeechSynthesizer =
            AzureSpeech.createSynthesizer(
                BaseApplication.getInstance().getKMSRes(),
                voiceTimbrName,
                false
            )
        if (settingSpeechSynthesizer == null) {
            call()
            return
        }
        // SpeakText blocks until the line has been spoken, so it runs on the IO dispatcher; the
        // callback is switched back to Main because it touches views.
        lifecycleScope.launch(Dispatchers.IO) {
            settingSpeechSynthesizer.SpeakText(text)
            settingSpeechSynthesizer.close()
            withContext(Dispatchers.Main) {
                call()
            }
        }
    }

    /**
     * Builds the preview list from the current switches, then starts the chain at index 0. In
     * local mode the send text with defaultTimbre is added only when autoSwitch is off, and the
     * translate text with fallbackTimbre is always added. In remote mode the send text is added
     * only when notifySwitch is off, and the translation text only when recordSwitch is on.
     */
    fun collectPreviews() {
        this.previewItems.clear()
        val callSettingViewModel = this.callSettingViewModel
        if (callSettingViewModel.selectType == 0) {
            if (!(this.mBinding as AiCallSettingBinding).autoSwitch.isChecked) {
                this.previewItems.add(
                    VoicePreviewData(
                        (this.mBinding as AiCallSettingBinding).tvLocalSend,
                        callSettingViewModel.defaultTimbre
                    )
                )
            }
            this.previewItems.add(
                VoicePreviewData(
                    (this.mBinding as AiCallSettingBinding).tvLocalTranslate,
                    callSettingViewModel.fallbackTimbre
                )
            )
        } else {
            if (!(this.mBinding as AiCallSettingBinding).notifySwitch.isChecked) {
                this.previewItems.add(
                    VoicePreviewData(
                        (this.mBinding as AiCallSettingBinding).tvRemoteSend,
                        callSettingViewModel.defaultTimbre
                    )
                )
            }
            if ((this.mBinding as AiCallSettingBinding).recordSwitch.isChecked) {
                this.previewItems.add(
                    VoicePreviewData(
                        (this.mBinding as AiCallSettingBinding).tvRemoteSendTranslate,
                        callSettingViewModel.fallbackTimbre
                    )
                )
            }
        }
        // Only the remote branch can leave this empty (notifySwitch on, recordSwitch off), and
        // then no chain runs to re-enable localText, so it is re-enabled here.
        if (this.previewItems.isEmpty()) {
            (this.mBinding as AiCallSettingBinding).localText.isEnabled = true
        } else {
            for (t in previewItems) {
                Logger2.d("need play tts voice, voice timbre = ${t.voiceTimbreName}, content = ${t.textView.text}")
            }
            this.playPreview(this.previewItems.get(0), 0)
        }
    }

    /**
     * Gives the line at index selected the accent color and a started frame animation at its end.
     * All other lines get white text and the transparent background drawable, with 10dp drawable
     * padding in both cases.
     */
    fun highlightPreview(selected: Int) {
        if (this.previewItems.isEmpty()) {
            return
        }
        for (t in this.previewItems.withIndex()) {
            val textView: TextView = t.value.textView
            if (t.index == selected) {
                textView.setTextColor(Color.parseColor("#FF4DDED4"))
                // The cast requires the resource to inflate to an AnimationDrawable, or it throws
                // ClassCastException.
                val drawable = ContextCompat.getDrawable(
                    textView.context,
                    R.drawable.voice_preview_frame_animation
                ) as AnimationDrawable
                t.value.textView
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                t.value.textView.setCompoundDrawablePadding(this.intDpToPx(10))
                drawable.start()
            } else {
                textView.setTextColor(Color.WHITE)
                val drawable = ContextCompat.getDrawable(textView.context, R.drawable.shape_voice_preview_tran_bg)
                t.value.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, drawable, null
                )
                t.value.textView.setCompoundDrawablePadding(this.intDpToPx(10))
            }
        }
    }

    /**
     * Called on adapter item clicks, on switch changes, on a mask tap and on destroy, so
     * MediaPlayer sound stops whenever the settings or the page change.
     */
    fun releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    override fun getVM(): BaseViewModel {
        return callSettingViewModel
    }

    override fun initObserver() {
        callSettingViewModel.loadState.observe(this) { }
        // The back button only triggers a save; this observer is what closes the page once
        // saveResult emits.
        callSettingViewModel.saveResult.observe(this) { finish() }
    }

    override fun initVariableVmId(): Int {
        return 23
    }

    override fun initView(bundle: Bundle?) {
        callSettingViewModel.callInfo = intent.getParcelableExtra<CallInfo>("CALL_INFO")
        // Defaults to 0 when the extra is missing, which selects the local controls below.
        callSettingViewModel.selectType = intent.getIntExtra("SELECT_TYPE", 0)
        (this.mBinding as AiCallSettingBinding).rvVoice.layoutManager = LinearLayoutManager(this)
        (this.mBinding as AiCallSettingBinding).rvVoice.adapter = callSettingViewModel.callSettingAdapter
        val viewModel = callSettingViewModel
        viewModel.callSettingAdapter.onItemClick = { releasePlayer() }
        // In local mode autoSwitch starts checked unless transmitOriginalVoice is exactly true, so
        // a null call info or null translation settings also give checked.
        if (callSettingViewModel.selectType == 0) {
            (this.mBinding as AiCallSettingBinding).titleBar.setTitleText(getStringRes(R.string.choose_translation))
            (this.mBinding as AiCallSettingBinding).autoSwitch.isChecked =
                callSettingViewModel.callInfo?.speechTranslation?.transmitOriginalVoice != true
            (this.mBinding as AiCallSettingBinding).layoutLocalOriginal.visibility = View.VISIBLE
            (this.mBinding as AiCallSettingBinding).autoSwitch.setOnCheckedChangeListener { _, _ ->
                releasePlayer()
            }
        } else {
            (this.mBinding as AiCallSettingBinding).titleBar.setTitleText(getStringRes(R.string.choose_translation_other))
            (this.mBinding as AiCallSettingBinding).notifySwitch.isChecked =
                callSettingViewModel.callInfo?.speechTranslation?.isOpenRemoteOriginalVoice != true
            (this.mBinding as AiCallSettingBinding).recordSwitch.isChecked =
                callSettingViewModel.callInfo?.speechTranslation?.autoRemoteTts != false
            // recordSwitch starts checked unless autoRemoteTts is exactly false. When it starts
            // off, the notify switch and voice list start disabled and dimmed, matching what the
            // recordSwitch listener does on later changes.
            if (!(this.mBinding as AiCallSettingBinding).recordSwitch.isChecked) {
                (this.mBinding as AiCallSettingBinding).notifySwitch.isEnabled = false
                (this.mBinding as AiCallSettingBinding).tvRemoteOriginal.setTextColor(getColorRes(R.color.text_sub))
                (this.mBinding as AiCallSettingBinding).rvVoice.alpha = 0.5f
                (this.mBinding as AiCallSettingBinding).rvVoice.isEnabled = false
            }
            (this.mBinding as AiCallSettingBinding).layoutRemoteOriginal.visibility = View.VISIBLE
            (this.mBinding as AiCallSettingBinding).layoutRemoteTts.visibility = View.VISIBLE
            (this.mBinding as AiCallSettingBinding).notifySwitch.setOnCheckedChangeListener { _, _ ->
                releasePlayer()
            }
            (this.mBinding as AiCallSettingBinding).recordSwitch.setOnCheckedChangeListener { _, isChecked ->
                (this.mBinding as AiCallSettingBinding).notifySwitch.isEnabled = isChecked
                (this.mBinding as AiCallSettingBinding).tvRemoteOriginal.setTextColor(
                    if (isChecked) Color.WHITE else getColorRes(R.color.text_sub)
                )
                (this.mBinding as AiCallSettingBinding).rvVoice.alpha = if (isChecked) 1.0f else 0.5f
                (this.mBinding as AiCallSettingBinding).rvVoice.isEnabled = isChecked
            }
            // Blocks voice selection while remote TTS is switched off
            (this.mBinding as AiCallSettingBinding).rvVoice.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                // Returning true claims every gesture for the list itself, so its items receive no
                // touches while recordSwitch is off.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return !(mBinding as AiCallSettingBinding).recordSwitch.isChecked
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
        }
        // Leaving the page saves its choices (the save result closes it).
        (this.mBinding as AiCallSettingBinding).titleBar.onBackClickListener = {
            val binding = this.mBinding as AiCallSettingBinding
            callSettingViewModel.saveVoiceSetting(!binding.autoSwitch.isChecked, !binding.notifySwitch.isChecked, binding.recordSwitch.isChecked)
        }
        (this.mBinding as AiCallSettingBinding).titleBar.setOnRightClickListener {
            (this.mBinding as AiCallSettingBinding).tipLayout.visibility = View.VISIBLE
            // A disabled localText means a chain is already running, so the dialog is shown again
            // without starting a second one.
            if ((this.mBinding as AiCallSettingBinding).localText.isEnabled) {
                collectPreviews()
            }
        }
        (this.mBinding as AiCallSettingBinding).previewMask.setOnClickListener {
            // Dismisses the preview; the line in progress finishes, but playPreview starts no
            // further line because tipLayout is now gone.
            releasePlayer()
            (this.mBinding as AiCallSettingBinding).tipLayout.visibility = View.GONE
        }
        (this.mBinding as AiCallSettingBinding).previewContent.setOnClickListener { }
        (this.mBinding as AiCallSettingBinding).localText.setOnClickListener { collectPreviews() }
    }

    override fun layoutId(): Int {
        return R.layout.activity_speech_voice_setting
    }

    override fun onDestroy() {
        // Released before super.onDestroy so the player does not outlive the activity.
        releasePlayer()
        super.onDestroy()
    }

    companion object {
        /** Read by the Java listeners (a constant the shrunk code kept in a local; never used otherwise). */
        const val DEFAULT_SELECT_TYPE = 0
    }
}
