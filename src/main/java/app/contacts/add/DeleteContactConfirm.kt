/*
 * Closes the delete-contact dialog, then runs LoadAiContactsTask on the view model's coroutine
 * scope with the phone numbers the activity's view model reports.
 */
package app.contacts.add

import android.view.View
import ai.braw.contacts.ui.AiContactInfoActivity
import androidx.lifecycle.viewModelScope
import app.dialog.PaddedDialog
import kotlinx.coroutines.launch

/**
 * The confirm button of the delete-contact dialog on AiContactInfoActivity. Un-merged from
 * aicall.calls.SwitchLambda (kind 17).
 */
class DeleteContactConfirm(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // p1 must be the clicked View; anything else, null included, throws at the cast.
        onViewClick(p1 as View)
        return Unit
    }

    fun onViewClick(view: View) {
        (first as PaddedDialog).dismiss()
        val activity = second as AiContactInfoActivity
        val vm = activity.getVm()
        val numbers = activity.getVm().getPhoneNumbers()
        // With no numbers nothing is launched, though the dialog is already dismissed.
        if (numbers.isNotEmpty()) {
            vm.viewModelScope.launch { LoadAiContactsTask(vm, numbers)() }
        }
    }
}
