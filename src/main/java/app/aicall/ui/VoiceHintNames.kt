package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.common.widget.AIButton
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.AICallStatusBaseBinding
import app.binding.CallAiBinding2
import app.subscribe.ClickSource
import conversation.CallAiFragment

// Names the voice hint job (VoiceHintContinuation.kt) uses for the live call page's views: the hint
// goes into the tip panel, its layout item_call_voice_hint is bound by AICallStatusBaseBinding
// (as VoiceHintRunnable reads it: muteIcon = voiceHintImg, speakerIcon = voiceHintClose).

/** The hint's container: the call page's tip panel. */
val CallAiBinding2.voiceHintContainer: FrameLayout
    get() = tipPanel

val AICallStatusBaseBinding.hintIcon: ImageView
    get() = muteIcon

val AICallStatusBaseBinding.hintText: TextView
    get() = statusText

val AICallStatusBaseBinding.hintLayout: ConstraintLayout
    get() = contentLayout

val AICallStatusBaseBinding.closeView: ImageView
    get() = speakerIcon

val AICallStatusBaseBinding.moreView: AIButton
    get() = actionButton

/** The fragment's view model (set before its view is created). */
val CallAiFragment.vm: CallAiViewModel
    get() = viewModel!!

/** The hint's "more info" action, reached through the call's view model. */
interface SplitListener {
    fun clickMoreInfo(context: Context, module: String, number: String, type: String, content: String, source: ClickSource)
}

/**
 * No module of the app handles the voice hint's "more info" (nothing in the tree implements it), so
 * the tap does nothing.
 */
object NoMoreInfoListener : SplitListener {
    override fun clickMoreInfo(context: Context, module: String, number: String, type: String, content: String, source: ClickSource) {
    }
}

val CallAiViewModel.splitListener: SplitListener
    get() = NoMoreInfoListener
