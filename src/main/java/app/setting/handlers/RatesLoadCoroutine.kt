/*
 * Builds a call-and-SMS rate query from the view model's current country, page and search values,
 * then fetches it while toggling the loading flag.
 */
package app.setting.handlers

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.QueryCallAndSmsRateReq
import ai.braw.setting.ui.set.RatesVm

internal suspend fun RatesVm.loadRates() {
    // The article joins page and keyword, so page "2" with keyword "us" gives "2us".
    val request =
        QueryCallAndSmsRateReq(
            countryCode = countryCode.value.toString().uppercase(),
            answeringMachine = pageNumber.value ?: "",
            article = "${pageNumber.value}${searchKeyword.value}",
            gatewaysId = BaseApplication.getInstance().user.numberList.firstOrNull()?.pid,
        )
    showLoading.postValue(true)
    val data = commonService.queryCallAndSmsRate(request).data
    if (data != null) ratesList.postValue(data)
    showLoading.postValue(false)
}
