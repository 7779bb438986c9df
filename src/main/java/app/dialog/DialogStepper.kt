/*
 * Walks a list of DialogInfo pages shown in one binding, one page per callback. Each callback
 * first forwards to the optional delegate. On the last page it closes the dialog. Otherwise it
 * advances the index, redraws the page dots and binds the next page. The index is a Ref.IntRef
 * held by the creator, so the position survives across callbacks and is visible outside this
 * class.
 */
package app.dialog

import ai.braw.common.widget.DialogInfo
import android.app.Activity
import app.binding2.DialogBaseBinding2
import kotlin.jvm.internal.Ref

class DialogStepper(
    private val delegate: DialogCallback?,
    private val index: Ref.IntRef,
    private val dialogs: List<DialogInfo>,
    private val dialogCloser: PaddedDialog,
    private val activity: Activity,
    private val binding: DialogBaseBinding2
) : DialogCallback() {

    override fun onConfirm() {
        delegate?.onConfirm()
        // For example, with 3 dialogs only index 2 closes the dialog, while index 0 or 1 advances.
        // The list must be non-empty and the index in range, because with no dialogs size - 1 is
        // -1 and the next page read is out of range.
        if (index.element == dialogs.size - 1) {
            dialogCloser.dismiss()
        } else {
            // The index is incremented before the dots and content are redrawn, so both show the
            // new page.
            index.element++
            DialogHelper.addPageDots(activity, binding, dialogs, index.element)
            binding.setDialogInfo(dialogs[index.element])
        }
    }

    override fun onResult(index: Int) {
        // The delegate receives the current page index in place of the method's own argument.
        delegate?.onResult(this.index.element)
        if (this.index.element == dialogs.size - 1) {
            // Unlike onConfirm and onDismiss, the last page closes here only when its
            // confirmDismiss flag is set. Otherwise the dialog stays on that page.
            if (dialogs[this.index.element].confirmDismiss) {
                dialogCloser.dismiss()
            }
        } else {
            this.index.element++
            DialogHelper.addPageDots(activity, binding, dialogs, this.index.element)
            binding.setDialogInfo(dialogs[this.index.element])
        }
    }

    override fun onCancel() {
        delegate?.onCancel()
        if (index.element == dialogs.size - 1) {
            if (dialogs[index.element].confirmDismiss) {
                dialogCloser.dismiss()
            }
        } else {
            index.element++
            DialogHelper.addPageDots(activity, binding, dialogs, index.element)
            binding.setDialogInfo(dialogs[index.element])
        }
    }

    override fun onProgress(p: Int) {
        delegate?.onProgress(index.element)
        if (index.element == dialogs.size - 1) {
            if (dialogs[index.element].confirmDismiss) {
                dialogCloser.dismiss()
            }
        } else {
            index.element++
            DialogHelper.addPageDots(activity, binding, dialogs, index.element)
            binding.setDialogInfo(dialogs[index.element])
        }
    }

    override fun onDismiss() {
        delegate?.onDismiss()
        if (index.element == dialogs.size - 1) {
            dialogCloser.dismiss()
        } else {
            index.element++
            DialogHelper.addPageDots(activity, binding, dialogs, index.element)
            binding.setDialogInfo(dialogs[index.element])
        }
    }
}
