package feedback.ui

import android.view.View
import app.callrecord.RecordAdapter

/**
 * Taps on a feedback picture slot (RecordAdapter kind 3): type 0 (the empty slot's background) and
 * 1 (its add sign) go to the adapter's secondary handler (add a picture), type 2 (the delete button)
 * to its tertiary handler (remove the picture at pos).
 */
class FeedbackImgClickListener(
    private val adapter: RecordAdapter,
    private val pos: Int,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0, 1 -> (adapter.secondary as FeedbackCallbackHandler).invoke(pos)
            else -> (adapter.tertiary as FeedbackCallbackHandler).invoke(pos)
        }
    }
}
