/*
 * Detects that the user left a page and came back. The observer registers itself on the owner's
 * lifecycle when it is built. After a caller sets armed, an onStop followed by onResume on an
 * AIFeedbackActivity shows the feedback_submit_toast string and finishes that activity.
 */
package ai.braw.common.track.pageexit

import ai.braw.setting.ui.feedback.AIFeedbackActivity

import android.util.Log
import android.widget.Toast

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.aiphone.secondphonenumber.R

class PageExitObserver(val owner: LifecycleOwner) : DefaultLifecycleObserver {
    var hasCalledOnStop = false
    var armed = false

    init {
        owner.lifecycle.addObserver(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        Log.d("PageExitObserver", "invoked onStop")
        // A stop that happens before arming is ignored, so leaving the page only counts once armed
        // is true.
        if (armed) {
            hasCalledOnStop = true
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        Log.d("PageExitObserver", "invoked onResume")
        if (armed) {
            Log.d("PageExitObserver", "onResume, has called onStop:$hasCalledOnStop")
            if (this.owner is AIFeedbackActivity) {
                val activity = this.owner as AIFeedbackActivity
                if (hasCalledOnStop) {
                    activity.apply {
                        Toast.makeText(
                            this,
                            getString(R.string.feedback_submit_toast),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        this.finish()
                    }
                }
            }
            // 最后清理
            hasCalledOnStop = false
            armed = false
        }
    }
}
