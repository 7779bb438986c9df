/*
 * Fills the fragment's voice hint container with one hint row built from the text that
 * model.loadData2 returns. The container is cleared first, so at most one row is shown. An empty
 * result leaves the container empty. The close button removes the row. The more button passes the
 * hint text to splitListener with ClickSource.VOICE. VoiceHintContinuation wraps this function as
 * a suspend block that takes a CoroutineScope.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.AICallStatusBaseBinding
import app.subscribe.ClickSource
import com.aiphone.secondphonenumber.R
import conversation.CallAiFragment

private suspend fun voiceHintContinuation(fragment: CallAiFragment, model: CallAiViewModel) {
    // The container is cleared before inflating, because attachToRoot is true and the new row is
    // added at once.
    fragment.binding.voiceHintContainer.removeAllViews()
    val binding: AICallStatusBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(fragment.requireContext()), R.layout.item_call_voice_hint,
        fragment.binding.voiceHintContainer, true
    )
    // A null or non-String result becomes an empty string, and the branch below then removes the
    // row that was just inflated.
    val str = model.loadData2() as? String ?: ""
    if (str.isEmpty()) {
        fragment.binding.voiceHintContainer.removeAllViews()
    } else {
        binding.hintIcon.setImageResource(R.drawable.icon_ai_bot_small)
        binding.hintText.text = str
        binding.hintLayout.visibility = View.VISIBLE
        binding.hintIcon.visibility = View.VISIBLE
        binding.closeView.setOnClickListener {
            fragment.binding.voiceHintContainer.removeAllViews()
        }
        binding.moreView.setOnClickListener {
            fragment.vm.splitListener.clickMoreInfo(it.context,"aicall","","text",str, ClickSource.VOICE)
        }
    }
}

/**
 * The transmit hint job CallAiUiObserver launches on the fragment's lifecycleScope;
 * [completion] is unused (null).
 */
class VoiceHintContinuation(
    private val fragment: CallAiFragment,
    private val model: CallAiViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The given scope is not used; the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        voiceHintContinuation(fragment, model)
    }
}
