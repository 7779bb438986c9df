/*
 * Switches the main screen between the content area and the banner each time a Boolean arrives.
 */
package app.launch

import ai.braw.aiphone.ui.MainActivity
import ai.braw.common.base.app.BaseApplication
import android.provider.Settings
import android.view.View

class DialogVisibilityUpdater(val activity: MainActivity) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // A null ttDialogConfig or miniDialogEnable compares as not equal to 0, so only an
        // explicit 0 keeps the content view hidden when true arrives.
        if (it && BaseApplication.instance.appConfig.ttDialogConfig?.miniDialogEnable != 0) {
            activity.mBinding.rootLayout.visibility = View.GONE
            activity.mBinding.homeIcon.visibility = View.GONE
            activity.mBinding.contentLayout.visibility = View.VISIBLE
            activity.mBinding.tabIcon.visibility = View.VISIBLE
        } else {
            activity.mBinding.contentLayout.visibility = View.GONE
            activity.mBinding.tabIcon.visibility = View.GONE

            // The banner reappears only when overlay permission is missing and no earphone dialog
            // is pending; otherwise its visibility is left as it was.
            if (!Settings.canDrawOverlays(activity) && !activity.mViewModel.needShowEarphoneDialog) {
                activity.mBinding.rootLayout.visibility = View.VISIBLE
                activity.mBinding.homeIcon.visibility = View.VISIBLE
            }
        }
    }

}
