package ai.braw.businesshours

import android.view.View
import app.binding.TripleRowBaseBinding

/**
 * Limits the third text of a triple row to two lines and shows the first text when it overflows.
 * Un-merged from app.subscribe.TaskDispatcher (taskType 1); params as it passed them.
 */
class ThirdTextLinesTask(
    @JvmField val params: Any?
) : java.lang.Runnable {

    override fun run() {
            val viewBinding = (params as TripleRowBaseBinding)
            val thirdTextView = viewBinding.thirdText
            if (thirdTextView.lineCount > 2) {
                thirdTextView.maxLines = 2
                viewBinding.firstText.visibility = View.VISIBLE
            }
    }
}
