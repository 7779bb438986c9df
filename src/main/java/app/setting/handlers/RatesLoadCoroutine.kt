package app.setting.handlers

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.QueryCallAndSmsRateReq
import ai.braw.setting.ui.set.RatesVm

internal suspend fun RatesVm.loadRates() {
    val request =
        QueryCallAndSmsRateReq(
            countryCode = countryCode.d().toString().uppercase(),
            answeringMachine = pageNumber.d() ?: "",
            article = "${pageNumber.d()}${searchKeyword.d()}",
            gatewaysId = BaseApplication.getInstance().user.numberList.firstOrNull()?.pid,
        )
    showLoading.l(true)
    val data = commonService.queryCallAndSmsRate(request).data
    // A null payload leaves the previous ratesList in place.
    if (data != null) ratesList.l(data)
    showLoading.l(false)
}
