@file:JvmName("PersonInfoActions")

package app.callrecord

import ai.braw.aicall.record.CallRecordPersonInfoActivity
import ai.braw.aicall.record.CallRecordPersonInfoVm
import ai.braw.common.model.CallInfo
import android.app.Dialog
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import textutil.normalize

// Steps of the contact's call records screen (CallRecordPersonInfoActivity) that its Java click
// listener (PersonInfoClickListener) starts.

/** saveString (SaveStringCoroutine) in the view model's scope: the number's block setting, then a reload. */
fun launchSaveString(vm: CallRecordPersonInfoVm, number: String): Job =
    vm.viewModelScope.launch { saveString(vm, number) }

/** The call to place from this screen: only number, area code, contact name and avatar come from it. */
fun callInfoFor(number: String, areaCode: String, contactName: String?, avatarPath: String): CallInfo =
    CallInfo(number, areaCode, remoteName = contactName, remoteAvatar = avatarPath)

/** Confirm of the block-number dialog: closes it and saves the number's block setting. */
class BlockNumberConfirmAction(
    private val dialog: Dialog,
    private val activity: CallRecordPersonInfoActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        launchSaveString(activity.viewModel, activity.number ?: "")
    }
}

/**
 * The call to place from a row of the call records list: the record's number and area code, its
 * name (or the contact's nick) and avatar, and the record id.
 */
fun callInfoForRecord(number: String, areaCode: String, remoteName: String?, avatarPath: String?, recordId: Long?): CallInfo =
    CallInfo(number, areaCode, remoteName = remoteName, remoteAvatar = avatarPath, recordId = recordId)

/** The digits of a record's number, the form the call is placed with (textutil.normalize). */
fun formatRecordNumber(number: String): String = number.normalize()
