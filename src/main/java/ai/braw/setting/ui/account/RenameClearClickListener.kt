package ai.braw.setting.ui.account

import android.view.View

/**
 * The rename screen's delete button: clears the name field. The shrinker had merged it into
 * app.number.choose.ActionClickListener (kind 6).
 */
class RenameClearClickListener(val context: Any) :
    View.OnClickListener {
    override fun onClick(it: View) {
        val activity = context as RenameActivity
        activity.mBinding.nameEditText.setText("")
    }
}
