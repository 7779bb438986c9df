/*
 * Handles the send tap in the AI call input. It sends the typed text, closes the newest open entry
 * in messageList and hides the keyboard. It then resets the input in a coroutine tied to the
 * fragment's lifecycle.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import conversation.CallAiFragment

@Suppress("RedundantSamConstructor")

internal class SendClickListener(
    private val fragment: CallAiFragment,
    private val viewModel: CallAiViewModel,
    private val showTextRef: Ref.ObjectRef<String?>,
    private val translateTextRef: Ref.ObjectRef<String?>,
    private val messageList: ArrayList<MutableMap<String, Any>>?
) : View.OnClickListener {

    override fun onClick(view: View) {
        val text = fragment.binding.inputText.text.toString()
        // The message counts as bilingual whenever the local and remote languages differ.
        val isBilingual = viewModel.callInfo.localLang != viewModel.callInfo.remoteLang

        // The translation in translateTextRef goes out only while the text still equals
        // showTextRef exactly; once the user edits it, null is sent instead.
        if (text == showTextRef.element) {
            viewModel.sendMessage(text, translateTextRef.element, isBilingual)
        } else {
            viewModel.sendMessage(text, null, isBilingual)
        }

        // Only the last map without an endTime is stamped; a null list, or one where every entry
        // has an endTime, is left unchanged.
        messageList?.lastOrNull { it["endTime"] == null }?.apply {
            put("endTime", System.currentTimeMillis())
            put("isSend", 1)
            put("content", text)
        }

        val activity = fragment.requireActivity()
        val inputToken = fragment.binding.inputText.windowToken
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        if (inputToken != null) {
            inputMethodManager.hideSoftInputFromWindow(inputToken, 0)
        }

        // The keyboard is also hidden from the focused view's window, in case focus has moved away
        // from the input field.
        val currentFocus = activity.currentFocus
        if (inputMethodManager.isActive && currentFocus != null && currentFocus.windowToken != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }

        val lifeycleScope = fragment.lifecycleScope
        lifeycleScope.launch {
            resetCallInputCoroutine(fragment)
        }
    }
}
