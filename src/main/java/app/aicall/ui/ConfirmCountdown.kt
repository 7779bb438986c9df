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
