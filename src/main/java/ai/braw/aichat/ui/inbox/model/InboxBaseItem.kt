package ai.braw.aichat.ui.inbox.model

import com.aiphone.secondphonenumber.R

/**
 * One row of the inbox list. viewType is the row's layout resource, which InboxAdapter inflates
 * directly; id tells rows apart for DiffUtil.
 */
sealed class InboxBaseItem(val viewType: Int) {
    abstract val id: Long
}

/** The search box row at the top of the inbox. */
class InboxSearchItem : InboxBaseItem(R.layout.item_inbox_search) {
    override val id: Long = ID

    companion object {
        const val ID = -1L
    }
}

/** The row of filter tags (All, Unread). */
data class InboxFilterItem(val filterDataList: List<FilterData>) : InboxBaseItem(R.layout.item_inbox_filter) {
    override val id: Long = ID

    companion object {
        const val ID = -2L
    }
}
