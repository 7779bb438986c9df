/*
 * Shows the AI writing topics in a two-column grid and reports the tapped topic back through the
 * shared view model. setupListeners creates the adapter and the aiContents observer fills it.
 * setupListeners must therefore run before aiContents delivers a value, or the lateinit access
 * throws.
 */
package ai.braw.libchatinput.aikeyboard.write

import ai.braw.libchatinput.aikeyboard.AiKeyboardShareViewModel
import ai.braw.libchatinput.aikeyboard.common.view.AiKeyboardBaseDbView
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.aiphone.secondphonenumber.R
import databinding.TopicListBinding
import aireply.ui.TopicListAdapter
class WriteView(
    shareViewModel: AiKeyboardShareViewModel,
    context: Context
) : AiKeyboardBaseDbView<TopicListBinding>(
    shareViewModel, context, null, 0
) {
    private lateinit var adapter: TopicListAdapter
    override val layoutId: Int
        get() = R.layout.layout_ai_keyboard_topic_list

    override fun observeViewModel() {
        mShareViewModel.aiContents.observe(mLifecycleOwner) {
            adapter.updateData(it)
        }
        mShareViewModel.loading.observe(mLifecycleOwner) {
            mBinding!!.llLoading.visibility = if (it) KEYBOARD_VISIBLE else KEYBOARD_GONE
        }
    }

    override fun setupViews() {
    }

    override fun setupListeners() {
        adapter = TopicListAdapter()
        mBinding!!.recyclerView.adapter = adapter
        mBinding!!.recyclerView.layoutManager = GridLayoutManager(context, 2)
        // Only the index is passed on, so it must line up with the order of the list last given to
        // updateData.
        adapter.setmOnItemClickListener { index ->
            mShareViewModel.selectedWriteTopicIndex.value = index
        }

        mBinding!!.ivBackKeyboard.setOnClickListener {
            backKeyboard()
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

}
