package app.callrecord

/**
 * The multi-kind list adapter of RecordAdapter.kt under the name its callers import
 * (AIFeedbackActivity, SearchConversationActivity, CreateChatActivity).
 */
typealias RecordAdapter = RecordAdapter3
