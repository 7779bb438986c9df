package ai.braw.aicall.widget

import ai.braw.common.widget.CustomCountDownView
import ai.braw.common.widget.ScrollTextView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.AsrIntentBaseBinding
import com.aiphone.secondphonenumber.R

/*
 * The pre-intent bottom view (PreIntentTranslateBottomView) and its helpers name the views of
 * aicall_calling_translate_pre_intent_bottom_view by role; the binding (AsrIntentBaseBinding)
 * names them by id. Views the base binding does not hold are looked up by id in its root.
 */

/** The list of intent choices (R.id.recycleIntent). */
val AsrIntentBaseBinding.intentRv: RecyclerView get() = recycleIntent

/** The row that holds the intent list (R.id.intentListRoot). */
val AsrIntentBaseBinding.intentListRoot: View get() = root.findViewById(R.id.intentListRoot)

/** The hint above the speech line (R.id.hintRoot). */
val AsrIntentBaseBinding.tipLayout: View get() = hintRoot

/** The last recognized speech (R.id.tv_recent_speak). */
val AsrIntentBaseBinding.asrText: TextView get() = root.findViewById(R.id.tv_recent_speak)

/** The speak-state indicator row (R.id.rlSpeakStateIndicator). */
val AsrIntentBaseBinding.indicatorLayout: View get() = root.findViewById(R.id.rlSpeakStateIndicator)

/** The speak-state indicator text (R.id.tvSpeakStateIndicator). */
val AsrIntentBaseBinding.indicatorText: TextView get() = tvSpeakStateIndicator

/** The same indicator text under the name the fade animation uses. */
val AsrIntentBaseBinding.sourceText: TextView get() = tvSpeakStateIndicator

/** The indicator's image slot (R.id.flIndicatorImageContainer). */
val AsrIntentBaseBinding.indicatorImageLayout: FrameLayout get() = flIndicatorImageContainer

/** The speech (ASR) area, shown while speech translation is on (R.id.asrRoot). */
val AsrIntentBaseBinding.speechLayout: ConstraintLayout get() = asrRoot

/** The touch area of the speech line (R.id.asrRoot). */
val AsrIntentBaseBinding.speakArea: ConstraintLayout get() = asrRoot

/** The speech line's background, pressed while a line is shown or played (R.id.asrContentBgView). */
val AsrIntentBaseBinding.asrButton: ConstraintLayout get() = asrContentBg

/** The same background as the playback indicator. */
val AsrIntentBaseBinding.playIndicator: ConstraintLayout get() = asrContentBg

/** The answer / original line of the speech area (R.id.tvOri). */
val AsrIntentBaseBinding.answerText: ScrollTextView get() = tvOri

/** The same line under the name the translation result uses. */
val AsrIntentBaseBinding.originText: ScrollTextView get() = tvOri

/** The "muted" label (R.id.tv_mute). */
val AsrIntentBaseBinding.mutedText: TextView get() = tvMute

/** The voice icon (R.id.voice1). */
val AsrIntentBaseBinding.speakButton: View get() = voiceIcon

/** The microphone switch (R.id.clMicRoot). */
val AsrIntentBaseBinding.micButton: ConstraintLayout get() = clMicRoot

/** Opens the translation result window (R.id.showInput). */
val AsrIntentBaseBinding.showTranslationButton: ConstraintLayout get() = showInputRoot

/** Switches from the keypad back to speech translation (R.id.ll_keypad_speech). */
val AsrIntentBaseBinding.translateButton: View get() = llKeypadSpeech

/** The four actions of the bar, enabled again when playback ends. */
val AsrIntentBaseBinding.firstAction: View get() = changeKeypadLayout
val AsrIntentBaseBinding.secondAction: View get() = clMicRoot
val AsrIntentBaseBinding.thirdAction: View get() = showInputRoot
val AsrIntentBaseBinding.fourthAction: View get() = root.findViewById(R.id.openQuickReply2)

/** The subtitle's scroll offset (ScrollTextView.scrollOffset). */
var ScrollTextView.scrollPosition: Int
    get() = scrollOffset
    set(value) {
        scrollOffset = value
    }

/** Starts the default countdown, then runs [onFinished]. */
fun CustomCountDownView.startCountDown(onFinished: () -> Unit) = startCountdown(onFinished = onFinished)
