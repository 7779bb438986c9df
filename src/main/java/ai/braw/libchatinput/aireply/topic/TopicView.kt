/*
 * Shows prompt topics in a two-column grid fed from the shared view model, and writes the user's
 * pick back into it. initView inflates the layout, attaches the adapter and grid, and sets up
 * click handling. observeViewModel then pushes each aiResult list into the adapter and logs
 * loading changes. A topic click sets inputMid to "User" and then selectPromptCode to the clicked
 * code. setSelected re-renders the grid each time the view becomes selected.
 */
package ai.braw.libchatinput.aireply.topic

import ai.braw.libchatinput.aireply.AiReplyViewModel
import ai.braw.libchatinput.aireply.common.view.AIReplyBaseView
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.aiphone.secondphonenumber.R
import app.databinding3.TopicManagerBinding
import app.logging2.Logger2
import aireply.ui.PromptAdapter

class TopicView : AIReplyBaseView {

    val TAG: String = "tagAIReplyAiChatTopicView"
    var binding: TopicManagerBinding? = null
    var topicAdapter: PromptAdapter? = null
    var isFirstLoad: Boolean = true

    constructor(model: AiReplyViewModel, context: Context) : super(model, context, null, 0)

    override fun observeViewModel() {
        // Each emitted list replaces the adapter contents through submitList; nothing is shown if
        // this fires before initView creates the adapter.
        mShareViewModel.aiResult.observe(mLifecycleOwner) { list ->
            topicAdapter?.submitList(list)
            Logger2.debug(TAG, "aiResult: ${list.size}")
        }
        mShareViewModel.isLoading.observe(mLifecycleOwner) { b ->
            Logger2.debug(TAG, "aiLoading: $b")
        }
    }

    override fun initView() {
        Logger2.debug(TAG, "initView")
        val from = LayoutInflater.from(context)
        // The layout is inflated without a parent, so addView is what puts it into this view.
        binding = DataBindingUtil.inflate<TopicManagerBinding>(from, R.layout.layout_ai_reply_topic, null, false)
        addView(binding!!.root)
        topicAdapter = PromptAdapter()
        binding?.recyclerView?.setAdapter(topicAdapter)
        binding?.recyclerView?.setLayoutManager(
            GridLayoutManager(
                context,
                2
            )
        )
        topicAdapter?.clickListener = { aiCode ->
            Logger2.debug(TAG, "onItemClick")
            mShareViewModel.inputMid.value = "User"
            mShareViewModel.selectPromptCode.value = aiCode
        }
        binding?.topicManagerView?.setOnClickListener {
            Logger2.debug(TAG, "topic_manager_click")
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Rebinds every row on selection; deselecting changes nothing here.
        if (selected) {
            topicAdapter?.notifyDataSetChanged()
        }
    }
}
