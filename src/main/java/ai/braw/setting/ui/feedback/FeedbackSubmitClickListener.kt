package ai.braw.setting.ui.feedback

import ai.braw.common.model.FeedbackInfo
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.aiphone.secondphonenumber.R
import app.databinding2.AbstractFeedbackBinding as AiFeedbackBinding
import kotlinx.coroutines.launch

/**
 * Submit click of the feedback screen: a note of at least 5 characters (trimmed) is submitted,
 * a shorter one is rejected with a toast
 * (kind 1 of the shrinker-merged app.callrecord.FeedbackClickListener, moved here).
 */
class FeedbackSubmitClickListener(
    val target: Any?,
    val extra: Any?,
    val position: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        onClick(arg as View)
    }

    fun onClick(view: View) {
                val activity = target as AIFeedbackActivity
                val note = (activity.mBinding as AiFeedbackBinding).noteEt.text.toString().trim()
                // Trimmed notes shorter than 5 characters are rejected. The trimmed text is
                // written back with the cursor placed at its end.
                if (note.length >= 5) {
                    val info = extra as FeedbackInfo? // none from the settings list
                    activity.lifecycleScope.launch {
                        activity.submitFeedback(note, info, position)
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.please_enter_your_issue_details), Toast.LENGTH_SHORT).show()
                    (activity.mBinding as AiFeedbackBinding).noteEt.setText(note)
                    (activity.mBinding as AiFeedbackBinding).noteEt.setSelection(note.length)
                }
    }
}
