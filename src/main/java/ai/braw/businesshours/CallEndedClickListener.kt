package ai.braw.businesshours

import android.view.View

/**
 * The secondary button of a summary row of CallRecognizeAdapter: tells the view model the call ended.
 * Un-merged from app.subscribe.ClickDispatcher (kind 7, bindSummaryShareClick); target and payload as
 * it passed them. The view model's onCallEnded takes no context now.
 */
class CallEndedClickListener(
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val adapter = target as CallRecognizeAdapter
        adapter.viewModel.onCallEnded()
    }
}
