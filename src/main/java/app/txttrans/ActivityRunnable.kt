/*
 * Runs one of three UI tasks for the text-translation screen's input field, chosen by the type
 * given at construction. Type 0 switches the cursor off and on again. Type 1 pastes the first
 * clipboard item into the input and raises the soft keyboard. Any other type registers a keyboard
 * layout listener on the window's decor view and then posts a type 0 instance to the input field.
 */
package app.txttrans

import ai.braw.aichat.ui.face_trans.txt_trans.TxtTransActivity
import android.content.ClipboardManager
import android.content.Context
import android.view.inputmethod.InputMethodManager

class ActivityRunnable(private val activity: TxtTransActivity, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                activity.mBinding.edInputText.isCursorVisible = false
                // Setting false and then true leaves the cursor shown, whatever its visibility was
                // before.
                activity.mBinding.edInputText.isCursorVisible = true
            }
            1 -> {
                val clipboardManager =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = clipboardManager.primaryClip
                if (clipData != null && clipData.itemCount > 0) {
                    val item = clipData.getItemAt(0)
                    var text = item.text
                    // Items without plain text, such as a URI or an intent, are converted with
                    // coerceToText using the activity as context.
                    if (text == null) {
                        text = item.coerceToText(activity)
                    }
                    // Blank or missing clipboard text leaves the current input untouched. The
                    // selection at the end puts the caret after the pasted text.
                    if (text != null && !text.isBlank()) {
                        text.let {
                            activity.mBinding.edInputText.setText(it)
                            activity.mBinding.edInputText.setSelection(it.length)
                        }
                    }
                }
                // Focus and the keyboard request happen even when nothing was pasted.
                activity.mBinding.edInputText.requestFocus()
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    activity.mBinding.edInputText,
                    InputMethodManager.SHOW_IMPLICIT
                )

            }
            else -> {
                try {
                    val rootView = activity.window.decorView
                    // Type 0 selects the TxtTransActivity branch of KeyboardLayoutListener. The
                    // listener is stored on the activity as well as registered.
                    activity.keyboardLayoutListener = KeyboardLayoutListener(rootView, activity, 0)
                    rootView.viewTreeObserver.addOnGlobalLayoutListener(activity.keyboardLayoutListener)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Posting queues the cursor refresh on the input field's UI thread, after the work
                // already pending there.
                activity.mBinding.edInputText.post(ActivityRunnable(activity, 0))

            }
        }
    }

}
