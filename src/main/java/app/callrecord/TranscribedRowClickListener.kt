package app.callrecord

import ai.braw.aicall.model.TranscribedDataModel
import android.view.View

/**
 * Click on a transcribed record row: handed to the adapter's listener with the row's position
 * and model
 * (kind 0 of the shrinker-merged app.callrecord.FeedbackClickListener, moved here).
 */
class TranscribedRowClickListener(
    val target: Any?,
    val position: Int,
    val extra: Any?,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        onClick(arg as View)
    }

    fun onClick(view: View) {
                val adapter = target as TranscriptAdapter
                adapter.listener.invoke(adapter, position, extra as TranscribedDataModel)
    }
}
