/*
 * Fetches the user's subscribe rights and reports back a code derived from the active right types.
 * The request uses the default locale's country and the app key, with an empty token when aiToken
 * is null. When the fetch fails, nothing is sent.
 */
package app.subscribe.upgrade

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.AddSubscribeRightListReq
import ai.braw.common.model.SubscribeRightListReq
import ai.braw.common.model.isEnglishRightType
import ai.braw.common.model.isHeadphonesRightType
import app.util.getAppKey
import renreLor.SubscribeUpgradeVM
import java.util.Locale

class SubscribeRightsSyncJob(
    private val vm: SubscribeUpgradeVM
) {

    suspend fun run() {
        val user = BaseApplication.getInstance().user
        // A locale with an empty country falls back to "US".
        val countryPrefix = (Locale.getDefault().country.uppercase().takeIf { it.isNotEmpty() } ?: Locale.US.country.uppercase())
        val token = user.aiToken.orEmpty()
        val req = SubscribeRightListReq(
            countryPrefix,
            token,
            "",
            user.userId,
            BaseApplication.getInstance().getAppKey(),
            ""
        )

        val res = vm.service.getSubscribeRightList(req)
        if (res.isSuccess) {
            // A missing data or activeTypes list counts as no right of that kind through the ==
            // true check.
            val hasHeadphones = res.data?.activeTypes?.any { it.isHeadphonesRightType() } == true
            val hasEnglish = res.data?.activeTypes?.any { it.isEnglishRightType } == true
            // 1: headphones and English rights, 2: English rights only, 0: otherwise
            val englishType = when {
                // Headphones without English gives 0, since only the English flag can reach 2.
                hasHeadphones && hasEnglish -> 1
                hasEnglish -> 2
                else -> 0
            }
            vm.service.addSubscribeRights(AddSubscribeRightListReq(englishType, user.aiToken.orEmpty()))
        }
    }
}
