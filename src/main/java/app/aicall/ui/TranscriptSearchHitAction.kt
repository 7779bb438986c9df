package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.common.base.speech.AICallTranscript
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.launch
import conversation.CallAiFragment

/**
 * CallAiFragment's transcriptAdapter.onSearchHit (kind 0 of the merged CallbackHandler, moved
 * here): the hit's row (p1, the transcript; p2, its index) is scrolled to the top and the view
 * model takes it as the selected transcript.
 */
class TranscriptSearchHitAction(val target: CallAiFragment, val extra: CallAiViewModel) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
                val customData = (p1 as AICallTranscript)
                val transcriptIndex = (p2 as Number).toInt()
                // The tag chips fold back to their first `spacing` tags (TagChoose's show-more
                // toggle: titleView, its adapter viewModel, its full list tags).
                target.binding.tagChoose.run {
                    binding.titleView.text = context.getString(R.string.show_more)
                    viewModel?.data = tags?.take(spacing)
                    viewModel?.notifyDataSetChanged()
                }
                target.binding.chatList.scrollToPosition(transcriptIndex)
                ((target.binding.chatList.layoutManager) as LinearLayoutManager)
                    .scrollToPositionWithOffset(transcriptIndex, 0)
                val viewModel = extra
                // The launch is tied to the view lifecycle, so it is cancelled when the view is
                // destroyed.
                target.viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.launchTranscript(customData)
                }
        // Every kind that does not return earlier yields Unit.
        return Unit
    }
}
