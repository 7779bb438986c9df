/*
 * Smart reply panel on the shared AI reply model. It hosts a RecyclerView backed by a ReplyAdapter
 * in a vertical linear layout and clears the cached smartReplyData on every selection change. The
 * view is built in initView before the stream, title, error and finish observers are registered.
 */
package ai.braw.libchatinput.aireply.smartreply

import ai.braw.libchatinput.aireply.AiReplyViewModel
import ai.braw.libchatinput.aireply.common.model.SmartReplyData
import ai.braw.libchatinput.aireply.common.view.AIReplyBaseView
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.reply.ui.ReplyAdapter
import app.databinding3.RecyclerBinding

class SmartReplyView @JvmOverloads constructor(
    model: AiReplyViewModel,
    context: Context,
) : AIReplyBaseView(model, context) {
    val TAG: String = "AiChatSmartReplyView"

    var lastInput: String? = null
    var smartReplyData: SmartReplyData? = null
    private var binding: RecyclerBinding? = null
    var adapter: ReplyAdapter? = null

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Cleared for both selection and deselection.
        smartReplyData = null
    }

    override fun initView() {
        binding =
            RecyclerBinding.inflate(LayoutInflater.from(context))
        // Root added without a parent, taking FrameLayout default layout params.
        addView(binding!!.root)

        adapter = ReplyAdapter().apply {
            // The list starts empty.
            items = emptyList()
            onItemClick = { item, viewId ->

            }
        }

        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
    }

    override fun observeViewModel() {
        mShareViewModel.run {
            finishedEvent.observe(mLifecycleOwner) {

            }

            errorMessage.observe(mLifecycleOwner) { error ->
            }

            replyTitle.observe(mLifecycleOwner) {

            }

            // Adds a second isLoading observer beside the base class's dialog observer.
            isLoading.observe(mLifecycleOwner) {

            }

            streamStatus.observe(mLifecycleOwner) {

            }
        }
    }
}
