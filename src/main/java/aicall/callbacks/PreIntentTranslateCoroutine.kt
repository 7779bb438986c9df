package aicall.callbacks

import ai.braw.aicall.widget.PreIntentTranslateBottomView
import android.text.SpannableStringBuilder
import kotlinx.coroutines.sync.withLock

/**
 * Wraps all of sourceText and passes its full length with startOffset unchanged, so the caller
 * chooses the start point.
 */
class PreIntentTranslateCoroutine(
    private val translateView: PreIntentTranslateBottomView,
    private val sourceText: String,
    private val startOffset: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** Launched as a coroutine block (TranslateViewUpdater): runs [run]. */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = run()

    // Holds the view's lock while the text is appended, so appends never overlap.
    suspend fun run() {
        translateView.coroutineScope.withLock {
            val spannable = SpannableStringBuilder(sourceText)
            translateView.appendTextSlowly(spannable, sourceText.length, startOffset)
        }
    }
}
