/*
 * Loads the current user's subscription rights list into LanveTorViewModel. load() turns on the
 * loading indicator, builds the request from the default locale and the app-wide user, and calls
 * commonService. On data, it stores the list on the user, writes the user back to BaseApplication,
 * and records in ConfigStore whether the earphone dialog should appear on next launch. It then
 * publishes the list, while null data or any thrown error posts a server-error toast.
 */
package lanvetor

import ai.braw.aichat.ui.right_detail.LanveTorViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.SubscribeRightListReq
import ai.braw.common.model.showObtainEarphoneDialog
import app.util.ConfigStore
import app.util.getAppKey
import app.logging2.Logger2
import app.util.string
import com.aiphone.secondphonenumber.R
import java.util.Locale

class SubscribeRightsLoader(
    private val viewModel: LanveTorViewModel
) {
    suspend fun load() {
        viewModel.showLoading.setValue(true)
        val user = BaseApplication.instance.user
        // Uppercased country of the default locale; a locale with no country, such as plain "en",
        // falls back to "US".
        val country = Locale.getDefault().country.uppercase().ifEmpty { Locale.US.country.uppercase() }
        // A null aiToken is sent as an empty string.
        val req = SubscribeRightListReq(
            country,
            user.aiToken ?: "",
            "",
            user.userId,
            BaseApplication.instance.getAppKey(),
            ""
        )
        try {
            val res = viewModel.commonService.getSubscribeRightList(req)
            if (res.data != null) {
                res.data?.let { rightList ->
                    user.rightsListInfo = rightList
                    BaseApplication.instance.user = user
                    // Defaults to 0 when the key is absent; a stored value that is not a Number
                    // throws here and lands in the catch below.
                    val showObtainEarphoneDialogInboxCount = (ConfigStore.get(
                        ConfigStore.of(BaseApplication.instance),
                        "show_obtain_earphone_dialog_inbox_count",
                        0
                    ) as Number).toInt()
                    // Example: rights ask for the dialog and the count is 2, so the flag is true;
                    // at a count of 3 it is false whatever the rights say.
                    val showObtainEarphoneDialog =
                        rightList.showObtainEarphoneDialog() && showObtainEarphoneDialogInboxCount < 3
                    Logger2.log("need show obtain earphone dialog next launch app: $showObtainEarphoneDialog")
                    // Written even when false, so an earlier true is cleared.
                    ConfigStore.put(
                        ConfigStore.of(BaseApplication.instance),
                        "need_show_obtain_earphone_dialog",
                        showObtainEarphoneDialog
                    )
                    // Published after the user is saved, so observers see the list already stored
                    // on the user.
                    viewModel.rightListData.setValue(rightList)
                }
            } else {
                viewModel.toastText.postValue(R.string.net_error_server.string)
            }
            viewModel.showLoading.setValue(false)
        } catch (e: Throwable) {
            viewModel.toastText.postValue(R.string.net_error_server.string)
            viewModel.showLoading.setValue(false)
        }
    }
}
