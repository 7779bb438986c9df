package aicall.callbacks

import ai.braw.aicall.widget.PreIntentTranslateBottomView
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.logging2.Logger2

/**
 * The main-thread handler of PreIntentTranslateBottomView (its uiHandler, imported there as
 * ConnectState). Besides posting, it runs the view's UI steps that the idle-speech loop and the
 * slow subtitle animation ask for. The view sets [view] when it is created.
 */
class PreIntentUiHandler(looper: Looper) : Handler(looper) {

    var view: PreIntentTranslateBottomView? = null

    /**
     * The user tapped the recognized-speech tip: the texts are logged and the speech is marked
     * pending from now, so the view's idle loop (waitForSpeechEnd) ends it once the idle time has
     * passed.
     */
    fun waitForSpeechEnd(asrLn: String, transLn: String) {
        val view = view ?: return
        Logger2.log(view.logTag, "tip clicked asr=$asrLn trans=$transLn")
        view.hasPendingSpeech = true
        view.lastActiveTime = System.currentTimeMillis()
    }

    /** Speech has been idle long enough: the indicator goes back to its idle prompt. */
    fun messageSpeechIdle() {
        view?.showIdleIndicator()
    }

    /** Shows the subtitle's first [index] + 1 characters as read (white), the rest dimmed. */
    fun updateSubtitleArea(index: Int) {
        val textView = view?.mBinding?.text ?: return
        val text = textView.text ?: return
        val spannable = SpannableString(text.toString())
        val end = (index + 1).coerceAtMost(spannable.length)
        spannable.setSpan(ForegroundColorSpan(Color.WHITE), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }

    /** The subtitle passed its first line: it scrolls over the rest of the playback time. */
    fun translateSpanColor(duration: Int) {
        val textView = view?.mBinding?.text ?: return
        textView.setRndDuration(duration)
        textView.startMarquee(false)
    }

    /** The subtitle ended or emptied: its scroll is reset. */
    fun resetIndicatorScroll() {
        view?.resetTextScroll()
    }
}
