package ai.braw.aichat.ui.inbox.model

/**
 * One filter tag of the inbox (All, Unread): sId is the label's string resource, sKey the
 * untranslated key the filter matches on, num the count shown beside the label (0 hides it).
 */
data class FilterData(
    val sId: Int,
    val sKey: String,
    val num: Int = 0,
)
