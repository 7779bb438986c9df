package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import app.binding.LangHintBaseBinding
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.delay
import conversation.CallAiFragment

/**
 * Counts down from 5 to 0 once per second, updating the hint text until confirmation ends.
 */
private suspend fun confirmCountdown(
    viewModel: CallAiViewModel,
    binding: LangHintBaseBinding,
    fragment: CallAiFragment,
) {
    for (counter in 5 downTo 0) {
        // At 0 loading is cleared first, so the 0 text shows and the loop exits without another
        // delay.
        if (counter == 0) {
            viewModel.isLoading.apply { value = false }
        }
        binding.langHintText.text = fragment.requireActivity()
            .getString(R.string.confirm_time_out, counter.toString())
        // Loading cleared elsewhere ends the countdown early.
        if (viewModel.isLoading.value == false) break
        delay(1000)
    }
}

/**
 * The language hint's countdown (CallAiUiBinder kind 0) as the job launched on the fragment's
 * lifecycleScope; [completion] is unused (null).
 */
class LangHintJob(
    private val viewModel: CallAiViewModel,
    private val binding: LangHintBaseBinding,
    private val fragment: CallAiFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        confirmCountdown(viewModel, binding, fragment)
    }
}
