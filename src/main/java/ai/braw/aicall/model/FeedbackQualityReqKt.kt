/*
 * Defines the fixed list of ten feedback questions, each a FeedbackQualityInfo whose prompt, good
 * and bad texts are R.string resources. questionId runs 1 to 10, and questionType groups the
 * questions into types 1 to 5. JvmName sets the Java facade class, so Java code reads the list as
 * FeedbackQualityReqKt.getFeedbackQualityList().
 */
@file:JvmName("FeedbackQualityReqKt")

package ai.braw.aicall.model

import com.aiphone.secondphonenumber.R

/**
 * Some entries reuse another question's answer strings: questions 5 and 7 use good_1 and bad_1,
 * and question 9 uses good_4 and bad_4.
 */
val feedbackQualityList = listOf(
    FeedbackQualityInfo(
        1, 1, R.string.call_quality_1, R.string.call_quality_good_1, R.string.call_quality_bad_1
    ),
    FeedbackQualityInfo(
        2, 1, R.string.call_quality_2, R.string.call_quality_good_2, R.string.call_quality_bad_2
    ),
    FeedbackQualityInfo(
        3, 1, R.string.call_quality_3, R.string.call_quality_good_3, R.string.call_quality_bad_3
    ),
    FeedbackQualityInfo(
        4, 2, R.string.call_quality_4, R.string.call_quality_good_4, R.string.call_quality_bad_4
    ),
    FeedbackQualityInfo(
        5, 2, R.string.call_quality_5, R.string.call_quality_good_1, R.string.call_quality_bad_1
    ),
    FeedbackQualityInfo(
        6, 2, R.string.call_quality_6, R.string.call_quality_good_6, R.string.call_quality_bad_6
    ),
    FeedbackQualityInfo(
        7, 3, R.string.call_quality_7, R.string.call_quality_good_1, R.string.call_quality_bad_1
    ),
    FeedbackQualityInfo(
        8, 4, R.string.call_quality_8, R.string.call_quality_good_8, R.string.call_quality_bad_8
    ),
    FeedbackQualityInfo(
        9, 4, R.string.call_quality_9, R.string.call_quality_good_4, R.string.call_quality_bad_4
    ),
    FeedbackQualityInfo(
        10, 5, R.string.call_quality_10, R.string.call_quality_good_10, R.string.call_quality_bad_10
    ),
)
