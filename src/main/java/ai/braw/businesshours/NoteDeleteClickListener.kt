package ai.braw.businesshours

import ai.braw.aicall.db.AICallNote
import ai.braw.aicall.ui.CallAiViewModel
import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.EventRouter
import kotlinx.coroutines.launch

/**
 * The delete button of a note row of NoteHistoryAdapter (mode 0): drops the note from the list the
 * adapter shows and from storage.
 * Un-merged from app.subscribe.ClickDispatcher (kind 9, bindDeleteClick); target and payload as it
 * passed them. The notes the adapter lists are the view model's chatHistory (as bindItem reads
 * them); the storage delete is the call dao's delete.
 */
class NoteDeleteClickListener(
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val adapter = target as NoteHistoryAdapter
        val note = payload as AICallNote
        val vm = adapter.source as CallAiViewModel
        @Suppress("UNCHECKED_CAST")
        val list = vm.chatHistory as MutableList<Any?>
        list.remove(note)
        // The count comes from the list after removal, so 3 notes become 2. The storage delete
        // runs later in viewModelScope and is cancelled if the view model is cleared.
        vm.unreadCount.value = list.size
        vm.viewModelScope.launch {
            vm.callDao.delete(note)
        }
        adapter.notifyDataSetChanged()
        EventRouter.instance.trackSimpleEvent("call_detail_callnote_delete", null)
    }
}
