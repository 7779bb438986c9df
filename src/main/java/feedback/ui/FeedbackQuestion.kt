package feedback.ui

/**
 * One question type of the feedback page (OptionListAdapter mode 1): its text and whether the
 * user picked it.
 */
class FeedbackQuestion(@JvmField var text: String, @JvmField var selected: Boolean = false)

/** The feedback page builds its question types under this name (AIFeedbackActivity). */
typealias FeedbackTypeItem = FeedbackQuestion
