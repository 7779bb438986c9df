/*
 * Loads assets and phones only while the user's phone list is empty, then loads phone details on
 * the IO dispatcher and returns once both have finished.
 */
package app.launch

import ai.braw.aiphone.ui.MainViewModel
import ai.braw.common.base.app.BaseApplication
import app.network3.loadAssetsAndPhones
import app.network3.loadPhoneDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun userInfoLoaderCoroutine(model: MainViewModel) {
    val user = BaseApplication.instance.user
    // 获取用户信息
    if (user.phoneDetailList.isEmpty()) {
        model.commonService.loadAssetsAndPhones(user, null)
    }
    withContext(Dispatchers.IO) {
        model.commonService.loadPhoneDetails(user)
    }
}
