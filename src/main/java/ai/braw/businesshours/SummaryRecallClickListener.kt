package ai.braw.businesshours

import ai.braw.common.base.activity.BaseActivity
import aicall.callbacks.startCall
import android.view.View
import app.binding.AiSummaryBaseBinding

/**
 * The footer button of a summary row of CallRecognizeAdapter: starts a new AI call with the same
 * call info, without the previous pre-fill settings.
 * Un-merged from app.subscribe.ClickDispatcher (kind 6, bindCallSummarize); target and payload as it
 * passed them. CallFlowUtils.startAiCall is aicall.callbacks' startCall (file CallFlowUtils).
 */
class SummaryRecallClickListener(
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val binding = target as AiSummaryBaseBinding
        val adapter = payload as CallRecognizeAdapter
        val ctx = binding.aiButton.context
        // Nothing happens unless the button's context is a BaseActivity.
        if (ctx is BaseActivity) {
            val callInfo = adapter.viewModel.callInfo
            // These pre-fill fields are reset so the new AI call starts without the previous
            // settings. A null preSettingContents is left as it is.
            (callInfo.preSettingContents as? MutableMap<*, *>)?.clear()
            callInfo.preSettingBizCategoryCode = null
            callInfo.preSettingBizCategoryReason = null
            startCall(ctx, callInfo) {
                adapter.notifyDataSetChanged()
            }
        }
    }
}
