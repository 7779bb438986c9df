/*
 * Fetches the user info from the server and, only when the data carries an aiUid, stores it as
 * extInfo and makes this UserInfo the application's user.
 */
package app.network3

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.UserInfo
import ai.braw.common.model.UserInfoReq

class UserInfoSync(
    private val api: ApiService,
    private val userInfo: UserInfo,
) {
    suspend fun sync() {
        api.getUserInfo(UserInfoReq()).also {
            // Inside this lambda, it still refers to the whole response, and aiUid itself is
            // discarded. A null data or aiUid leaves everything unchanged.
            it.data?.aiUid?.let { _ ->
                userInfo.extInfo = it.data
                BaseApplication.instance.user = userInfo
            }
        }
    }
}
