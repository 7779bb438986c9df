/*
 * Posts true to uploadResult only when the call-plan asset response has a non-empty apPls; null
 * data posts false.
 */
package app.account

import ai.braw.common.model.BaseRes
import ai.braw.setting.model.AssetCallPlanResp
import ai.braw.setting.ui.account.AccountInfoVM

suspend fun AccountInfoVM.assetPlanCheck() {
    val result: BaseRes<AssetCallPlanResp> = userService.getCallPlanAssets()
    uploadResult.postValue(result.data?.apPls?.isNotEmpty() ?: false)
}
