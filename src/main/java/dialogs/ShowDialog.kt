package dialogs

import ai.braw.common.widget.DialogInfo
import android.app.Activity
import android.view.View
import app.dialog.DialogHelper
import app.dialog.PaddedDialog

/** Shows [info] in the one-button dialog, with [customView] inside it; [callback] gets its clicks. */
fun Activity.showDialog(info: DialogInfo, customView: View?, callback: app.dialog.DialogCallback?): PaddedDialog =
    DialogHelper.showOneButtonDialog(this, info, customView, callback)
