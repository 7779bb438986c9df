package app.listener

import ai.braw.aichat.ui.bluetooth.EarphoneInfoActivity
import android.view.View
import app.ui.actions.TaskDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The button of the earphone's off sheet (app.devicelist.EarphoneInfoClickListener kind 2, kind 17
 * here): closes the sheet and forgets the earphone as the off icon's confirm does
 * (app.ui.actions.TaskDispatcher kind 3). Only kind 17 is named by a caller.
 */
class SomeViewClickListener(
    private val dialog: BottomSheetDialog,
    private val kind: Int,
    private val activity: EarphoneInfoActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        TaskDispatcher(activity, 3).onConfirm()
    }
}
