package chatinput2

import ai.braw.libchatinput.aireply.ask.AskView
import android.view.View

/**
 * AskView's observers of the shared AiReplyViewModel: kind 0 takes promptText (the AI's answer): it fills the
 * answer panel and enables Apply when there is text; kind 1 takes isLoading: the loading animation shows while
 * the answer is generated and Ask/Apply wait for it.
 */
class AskObserver(private val view: AskView, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = view.askBinding ?: return
        if (kind == 0) {
            val text = value as? String ?: ""
            binding.contentView?.text = text
            binding.applyButton?.isEnabled = text.isNotEmpty()
        } else {
            val loading = value == true
            binding.animationView?.visibility = if (loading) View.VISIBLE else View.GONE
            binding.iconView?.isEnabled = !loading && view.askTopBinding.edtAsk.text.toString().isNotEmpty()
            binding.applyButton?.isEnabled = !loading && binding.contentView?.text?.toString()?.isNotEmpty() == true
        }
    }
}
