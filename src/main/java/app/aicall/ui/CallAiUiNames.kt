package app.aicall.ui

import ai.braw.common.widget.CustomCountDownView
import android.widget.TextView
import app.binding.AsrIntentBaseBinding

// Names CallAiFragment's observers (CallAiUiObserver) use for views of the live bottom view and hint.

/** The voicemail banner's text (voicemailText of the pre-intent bottom view's binding). */
val AsrIntentBaseBinding.voicemailContent: TextView
    get() = voicemailText

/** Counts down [seconds], then runs [onFinished] (CustomCountDownView.startCountdown). */
fun CustomCountDownView.startCountDown(seconds: Int, onFinished: () -> Unit) =
    startCountdown(seconds, onFinished)
