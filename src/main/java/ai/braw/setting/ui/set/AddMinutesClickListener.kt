package ai.braw.setting.ui.set

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.widget.DialogInfo
import android.view.View
import app.core.DialogDismissListener
import app.dialog.DialogHelper
import app.info.ISubModule
import app.ui.actions.TaskDispatcher
import com.aiphone.secondphonenumber.R
import java.util.ServiceLoader

/**
 * The translation minutes screen's add-minutes button: a yearly plan of type 3 goes to the
 * credits page, any other plan gets the add-minutes dialog. The shrinker had merged it into
 * app.number.choose.ActionClickListener (kind 15).
 */
class AddMinutesClickListener(val context: Any) :
    View.OnClickListener {
    override fun onClick(it: View) {
        val fragment = context as TransMinuActivity
        // This throws if apPls is empty or the first plan's apProdId is null.
        val language = BaseApplication.instance.user.apPls[0].apProdId!!
        // The credits page opens only when both checks on the first plan pass. Otherwise
        // the add-minutes dialog is shown.
        if (language.contains("year", false) &&
            BaseApplication.instance.user.apPls[0].apTp.equals("3", false)
        ) {
            ServiceLoader.load(ISubModule::class.java).first().toGetCreditsPage(fragment, "TransMinute")
        } else {
            val info = DialogInfo().apply {
                title = fragment.getString(R.string.str_add_minutes)
                hint = fragment.getString(R.string.str_2_way_to_add_min)
                confirmText = fragment.getString(R.string.str_upgrade_annual_plan)
                confirmSubText = fragment.getString(R.string.str_purchase_min)
                isShowClose = true
            }
            DialogHelper.showDialogWithView(
                fragment, info, null, TaskDispatcher(fragment, 13)
            ).setOnDismissListener(DialogDismissListener(1))
        }
    }
}
