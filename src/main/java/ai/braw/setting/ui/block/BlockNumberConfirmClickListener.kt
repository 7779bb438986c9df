package ai.braw.setting.ui.block

import ai.braw.common.base.app.BaseApplication
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.binding2.BaseInputDialogBinding
import app.dialog.TextConstants
import app.dialog.TextInputListener
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The confirm button of the block-number sheet (AiBlockListActivity): hands a non-empty number to
 * the listener with the raw number kept in TextConstants, or shows a toast.
 * Un-merged from app.subscribe.ClickDispatcher2 (action 17); owner, payload and extra as it passed
 * them. TextConstants.textTwo holds the raw number (textOne is the formatted one, as
 * PhoneFormatTextWatcher writes it).
 */
class BlockNumberConfirmClickListener(val owner: Any?, val payload: Any?, val extra: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        val binding = owner as BaseInputDialogBinding
        val listener = payload as TextInputListener
        val sheet = extra as BottomSheetDialog
        val string = binding.inputEditText.text.toString()
        // Empty input shows a toast and leaves the sheet open; only non-empty text reaches
        // the listener.
        if (!TextUtils.isEmpty(string)) {
            listener.onResult(string, TextConstants.textTwo, sheet)
        } else {
            Toast.makeText(binding.confirmView.context, BaseApplication.instance.getString(com.aiphone.secondphonenumber.R.string.show_empty_content), Toast.LENGTH_SHORT).show()
        }
    }
}
