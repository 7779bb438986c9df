/*
 * Turns the view model's error flag into page state. True logs the error, toasts a server error
 * through the application and hides the product group; false or null shows the group. The loading
 * dialog is dismissed afterwards in every case.
 */
package app.subscribe.upgrade

import ai.braw.common.base.app.BaseApplication
import android.view.View
import app.logging2.Logger2
import app.util.getStringRes
import app.util.showToast
import com.aiphone.secondphonenumber.R
import renreLor.SubscribeUpgradeActivity

private fun subscribeUpgradeErrorHandler(activity: SubscribeUpgradeActivity): (Boolean?) -> Unit = { err ->
    if (err == true) {
        Logger2.logTagged("tagApSubUpdateActivity", "fetch upgrade product error errorLiveData")
        BaseApplication.getInstance().showToast(getStringRes(R.string.net_error_server))
        activity.binding.productGroup.setVisibility(View.GONE)
    } else {
        activity.binding.productGroup.setVisibility(View.VISIBLE)
    }
    activity.loading?.dismiss()
}
