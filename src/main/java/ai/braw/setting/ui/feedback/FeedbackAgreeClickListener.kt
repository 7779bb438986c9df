package ai.braw.setting.ui.feedback

import android.view.View
import com.aiphone.secondphonenumber.R

/**
 * The feedback screen's agree checkbox: flips isAgreed and shows the matching icon. The shrinker
 * had merged it into app.number.choose.ActionClickListener (kind 7).
 */
class FeedbackAgreeClickListener(val context: Any) :
    View.OnClickListener {
    override fun onClick(it: View) {
        val activity = context as AIFeedbackActivity
        // The flag flips first, so the icon always reflects the new state.
        activity.isAgreed = !activity.isAgreed
        if (activity.isAgreed) {
            activity.mBinding.checkedIv.setImageResource(R.drawable.icon_checkbox_s_l)
        } else {
            activity.mBinding.checkedIv.setImageResource(R.drawable.icon_checkbox_u)
        }
    }
}
