/*
 * Handles a tap on a number in the manage numbers list. If the user's current number is expired,
 * it opens the subscription page instead. Otherwise it starts NumberSettingsActivity through the
 * activity's result launcher, with the number under "NUM".
 */
package app.number.settings

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.NumberDetailInfoModel
import ai.braw.number.setting.ManageNumbersActivity
import ai.braw.number.setting.NumberSettingsActivity
import android.content.Intent
import app.info.ISubModule
import unnamed.load
import app.util.showToast

class NumberClickCallback(
    private val activity: ManageNumbersActivity
) : Function1<NumberDetailInfoModel, kotlin.Unit> {
    override fun invoke(it: NumberDetailInfoModel) {
        activity.showToast(
            "click num = ${it.phNum}",
            testOnly = true
        )
        // A null expiry flag counts as not expired.
        if (BaseApplication.instance.user.currentNumberExpired == true) {
            load(ISubModule::class.java).toManageSubscribePage(
                activity, "ManagerNumberActivityAdapter"
            )
            return
        }

        val intent = Intent(
            activity,
            NumberSettingsActivity::class.java
        )
        intent.putExtra("NUM", it.phNum)
        activity.activityResultLauncher.launch(intent)
    }
}
