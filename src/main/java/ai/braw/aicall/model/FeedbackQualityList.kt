package ai.braw.aicall.model

/** The call-quality questions of the feedback dialog (feedbackQualityList), in id order. */
fun getFeedbackQualityList(): List<FeedbackQualityInfo> = feedbackQualityList
