/*
 * Handles a click on a call-info view. Action 0 copies the current optInfo text to the clipboard
 * and shows a toast, and any other action asks optInfo to open its own screen. viewModel is
 * lateinit, so it must be set before the first click.
 */
package app.binding

import ai.braw.aicall.ui.CallAiViewModel
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.util.showToast
import com.aiphone.secondphonenumber.R

class CallAiInfoClickListener(val action: Int): View.OnClickListener {
    lateinit var viewModel: CallAiViewModel
    override fun onClick(v: View) {
        if (action == 0) {
            val text = buildDisplayInfo()
            copyToClipboard(v.context, text)
        } else {
            viewModel.optInfo.value?.openAct(v.context)
        }
    }

    /**
     * Gives "key: value" when value is non-empty, or just the key otherwise; for example, key Name
     * with value Bob gives "Name: Bob". It returns null when optInfo holds nothing.
     */
    private fun buildDisplayInfo():String? {
        var info = viewModel.optInfo.value?.key
        viewModel.optInfo.value?.value?.let {
            if (it.isNotEmpty()) {
                info = "$info: ${viewModel.optInfo.value?.value}"
            }
        }
        return info
    }

    private fun copyToClipboard(context: Context, content: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", content)
        clipboard.setPrimaryClip(clip)
        context.showToast(context.getString(R.string.copy_success))
    }
}
