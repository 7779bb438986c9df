package app.dialog

import ai.braw.common.widget.DialogInfo
import android.app.Activity
import android.view.View

/**
 * The hint dialog for [info] (DialogHelper.showHintDialog), with [customView] inside when given;
 * [onConfirm] runs when the user confirms. The call screen's form of DialogHelper.showDialogWithView.
 */
fun Activity.showDialogWithView(info: DialogInfo, customView: View?, onConfirm: () -> Unit): PaddedDialog =
    DialogHelper.showHintDialog(this, info, customView, object : DialogCallback() {
        override fun onResult(data: Int) {}

        override fun onConfirm() {
            onConfirm.invoke()
        }
    })
