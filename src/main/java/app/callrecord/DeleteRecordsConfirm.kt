/*
 * Confirm action of the delete dialog: invoke casts its argument to a View; onViewClick then
 * closes the dialog in first and launches DeleteRecordTask in the view model scope of the activity
 * in second.
 */
package app.callrecord

import android.view.View
import ai.braw.aicall.record.CallRecordPersonInfoActivity
import dialogs.ViewDialog
import record.DeleteRecordTask

/**
 * The confirm button of the delete-records dialog on CallRecordPersonInfoActivity. Un-merged
 * from aicall.calls.SwitchLambda (kind 3).
 */
class DeleteRecordsConfirm(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        onViewClick(p1 as View)
        return Unit
    }

    fun onViewClick(view: View) {
        (first as ViewDialog).dismiss()
        val activity = second as CallRecordPersonInfoActivity
        val vm = activity.getVm()
        // A null phoneNumber is passed on as an empty string.
        val number = activity.phoneNumber ?: ""
        vm.viewModelScope.launch(block = DeleteRecordTask(vm, number, null))
    }
}
