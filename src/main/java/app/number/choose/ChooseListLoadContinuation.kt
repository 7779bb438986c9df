/*
 * Loads the current user's phone list, then the assets, one after the other through the activity's
 * commonService.
 */
package app.number.choose

import ai.braw.common.base.app.BaseApplication
import ai.braw.number.choose.NumChooseListActivity
import app.network3.loadAssets
import app.network3.loadPhoneList

suspend fun NumChooseListActivity.loadPhoneList() {
    val apiService = commonService
    val user = BaseApplication.instance.user
    apiService.loadPhoneList(user, null)
    commonService.loadAssets(null)
}
