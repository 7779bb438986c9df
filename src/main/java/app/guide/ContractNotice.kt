package app.guide

import ai.braw.aiphone.guide.GuideActivity
import androidx.fragment.app.Fragment

/**
 * A guide page's own next button: the same step as GuideActivity's continue button (the next page,
 * remembered unless it is the last). Does nothing outside GuideActivity.
 */
fun Fragment.onContractNoticeFinish() {
    (activity as? GuideActivity)?.binding?.btnContinue?.performClick()
}
