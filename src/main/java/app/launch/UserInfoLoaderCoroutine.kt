package app.launch

import ai.braw.aiphone.ui.MainViewModel
import ai.braw.common.base.app.BaseApplication
import app.network3.loadUserAssets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun userInfoLoaderCoroutine(model: MainViewModel) {
    val user = BaseApplication.instance.user
    // 获取用户信息
    if (user.phoneDetailList.isEmpty()) {
        // Assets load only while the phone list is empty.
        loadUserAssets(model.commonService, user, null)
    }
    // Details are fetched every time, on the IO dispatcher.
    withContext(Dispatchers.IO) {
        fetchUserDetails(user)
    }
}
