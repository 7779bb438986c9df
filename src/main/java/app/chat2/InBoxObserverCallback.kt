/*
 * Turns untyped observed values into InBoxFragment UI updates, with switchId fixing how each value
 * is cast. Id 0 shows the number list and may open the filter popup. Id 1 diffs a new item list
 * into inboxAdapter. Id 3 reacts to a visibility flag and id 4 opens CreateChatActivity. Id 2 and
 * every other id route a FilterData through applyFilter. A value of another class makes the cast
 * throw ClassCastException.
 */
package app.chat2

import ai.braw.aichat.ui.InBoxFragment
import ai.braw.aichat.ui.InBoxViewModel
import ai.braw.aichat.ui.createchat.CreateChatActivity
import ai.braw.aichat.ui.inbox.model.FilterData
import ai.braw.aichat.ui.inbox.model.InboxBaseItem
import ai.braw.aichat.ui.inbox.model.InboxConversationItem
import ai.braw.libmessagelist.commons.models.MessageType
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding2.ChatBaseBinding2
import app.inbox.InboxDiffCallback
import app.logging2.Logger2
import app.util.getStringRes
import com.aiphone.secondphonenumber.R

// One callback class shared by several InBoxFragment observers; switchId selects which one.
class InBoxObserverCallback(private val fragment: InBoxFragment, private val switchId: Int) :
    (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        when (switchId) {
            0->{
                // Generic arguments are erased, so this cast checks only that p1 is a Pair.
                p1 as Pair<List<String>, Boolean>
                fragment.showNumberList(p1)
                if (p1.second) {
                    val popup = fragment.filterAdapterLazy.value
                    // Reading the lazy value builds the popup on first use. The popup is placed
                    // offsetY above the bottom edge of emptyView.
                    popup.popupWindow.showAsDropDown(fragment.mBinding.emptyView, 0, -popup.offsetY)
                    fragment.mBinding.bottomView.setBackgroundResource(R.color.bg_main)
                    fragment.mBinding.rootView.visibility = View.INVISIBLE
                }
            }
            1->{
                val iterator = fragment.inboxAdapter.items
                val newBaseItems = p1 as List<InboxBaseItem>

                // The diff must run against the old list before it is replaced. The list must then
                // be swapped before dispatchUpdatesTo, so the dispatched changes match the
                // adapter's new size. The ArrayList copy keeps the adapter's list apart from the
                // emitted one.
                val result = DiffUtil.calculateDiff(InboxDiffCallback(iterator, newBaseItems, 0))
                fragment.inboxAdapter.items = ArrayList(newBaseItems)
                result.dispatchUpdatesTo(fragment.inboxAdapter)
                // Only the first list after creation also gets a full rebind; clearing the flag
                // leaves later lists with just the diff.
                if (fragment.isCreated) {
                    fragment.inboxAdapter.notifyDataSetChanged()
                    fragment.isCreated = false
                }
                // Items whose last message is a blocked SMS are redrawn explicitly
                val needUpdateItemsIndexes = mutableListOf<Int>()
                run loop@{
                    fragment.inboxAdapter.items.forEachIndexed { index, i ->
                        if (i is InboxConversationItem) {
                            // Empty lastMessages lists are skipped, so last() never throws.
                            if (i.con.lastMessages.isNotEmpty() && i.con.lastMessages.last().msgType == MessageType.RECEIVE_CHAT_BLOCKED_TEXT_SMS)
                                needUpdateItemsIndexes.add(index)
                        }
                    }
                }
                Logger2.log(fragment.TAG, "needUpdateItemsIndexes: $needUpdateItemsIndexes")
                needUpdateItemsIndexes.forEach {
                    fragment.inboxAdapter.notifyItemChanged(it)
                }
                Unit
            }
            2->{
                applyFilter(p1 as FilterData)
            }
            3->{
                p1 as Boolean
                if(p1){
                    fragment.isVisibleToUser = false
                    fragment.mBinding.emptyView.isEnabled = true
                    // This throws if numberFilters holds null.
                    fragment.showNumberList(fragment.mViewModel.numberFilters.value!!)
                }else{
                    fragment.mBinding.emptyView.isEnabled = false
                    // The connecting title is set only when the flag goes from not visible to
                    // visible.
                    if(!fragment.isVisibleToUser) InBoxFragment.updateNumberTitle(fragment,getStringRes(R.string.connecting))
                    fragment.isVisibleToUser = true
                }
                Unit
            }
            4->{
                if(p1 as Boolean){
                    val context = fragment.requireContext()
                    // requireContext throws if the fragment is not attached. A false value starts
                    // nothing.
                    context?.startActivity(Intent(context, CreateChatActivity::class.java))
                }
            }
            else->{applyFilter(p1 as FilterData)}
        }
    }


    /**
     * Id 2 comes here from case 2, and ids outside 0 to 4 from the else branch. Posting
     * InBoxVisibilityTask runs it later on the title bar's UI thread.
     */
    private fun applyFilter(data: FilterData) {
        // Id 2 only updates the tag view; other ids set the filter, refilter, scroll to the top
        // and post InBoxVisibilityTask.
        when(switchId){
            2->{
                val tagsView = fragment.mBinding.titleBar.filterTags
                tagsView.selectTag(data)
            }else->{
                val viewModel = fragment.mViewModel
                viewModel.selectedFilter.value = data
                viewModel.filterInboxItems()
                fragment.mBinding.listView.scrollToPosition(0)
                fragment.mBinding.titleBar.root.post(InBoxVisibilityTask(fragment, 1))
            }
        }
    }
}
