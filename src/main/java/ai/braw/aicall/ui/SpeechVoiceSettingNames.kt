package ai.braw.aicall.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AiCallSettingBinding
import app.subscribe.MultiModeAdapter

/*
 * SpeechVoiceSetting names the views of activity_speech_voice_setting by role; the binding
 * (AiCallSettingBinding) by slot. The four preview lines are the tagged text slots 1 to 4.
 */

/** The voice list (R.id.info). */
val AiCallSettingBinding.rvVoice: RecyclerView get() = recyclerView

/** My original voice row (R.id.myOriginalVoiceLayout). */
val AiCallSettingBinding.layoutLocalOriginal: LinearLayout get() = headerLayout

/** The other side's original voice row (R.id.otherOriginalVoiceLayout). */
val AiCallSettingBinding.layoutRemoteOriginal: LinearLayout get() = rowLayout

/** The other side's TTS voice row (R.id.otherTtsVoiceLayout). */
val AiCallSettingBinding.layoutRemoteTts: LinearLayout get() = groupLayout

/** The other side's original voice title (R.id.otherVoiceTitle). */
val AiCallSettingBinding.tvRemoteOriginal: TextView get() = titleText

/** The preview dialog's dimmed background (R.id.blurview) and its content (R.id.dialogContent). */
val AiCallSettingBinding.previewMask: View get() = blurView
val AiCallSettingBinding.previewContent: View get() = contentLayout

/** The preview lines: what I send, its translation, what the other side sends, its translation. */
val AiCallSettingBinding.tvLocalSend: TextView get() = creditText
val AiCallSettingBinding.tvLocalTranslate: TextView get() = callText
val AiCallSettingBinding.tvRemoteSend: TextView get() = videoText
val AiCallSettingBinding.tvRemoteSendTranslate: TextView get() = hintText

/** The default timbre of the voice list ("" when the list has none). */
val AiCallSettingViewModel.defaultTimbre: String get() = getDefaultTimbre() ?: ""

/** The timbre used when the default is not available ("" when the list has none). */
val AiCallSettingViewModel.fallbackTimbre: String get() = getFallbackTimbre() ?: ""

/** The voice list's adapter (eventHandler, the timbre rows). */
val AiCallSettingViewModel.callSettingAdapter: MultiModeAdapter get() = eventHandler
