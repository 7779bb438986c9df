/*
 * Fetches the charge history and regroups its items into month sections for historyLiveData,
 * titling each month with a Chinese year-month pattern when the user locale language is "zh" and
 * as MM/yyyy otherwise. httpRequest does all the work and returns Unit.
 */
package subscribe

import ai.braw.common.base.vm.BaseHttpViewModel
import ai.braw.common.model.ChargeHistoryMonth
import ai.braw.common.model.ChargeHistoryReq
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.network3.ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import app.util.LanguageHelper
@HiltViewModel
class YourBalanceUseViewModel @Inject constructor(
    private val commonService: ApiService,
) : BaseHttpViewModel() {

    /**
     * Read once when the view model is built, so a later language change does not change titles or
     * formats.
     */
    private val locale = LanguageHelper.getUserLocale()

    private val monthFormat = SimpleDateFormat("yyyy年MM月", locale)
    private val slashFormat = SimpleDateFormat("MM/yyyy", locale)

    val historyLiveData = MutableLiveData<MutableList<ChargeHistoryMonth>>(mutableListOf())

    override suspend fun httpRequest(bundle: Bundle?): Any {
        val res = commonService.getChargeHistory(ChargeHistoryReq())
        // A null or empty response leaves historyLiveData with its previous list.
        if (!res.data.isNullOrEmpty()) {
            val list = mutableListOf<ChargeHistoryMonth>()
            var month: ChargeHistoryMonth? = null
            // items are grouped into consecutive months by their event time
            res.data!!.forEach {
                val eventTime = it.eventTime
                val d = Date(eventTime)
                val title = if (locale.language == "zh") {
                    monthFormat.format(Date(eventTime))
                } else {
                    slashFormat.format(d)
                }
                // Only adjacent items merge: titles A, A, B, A give three sections A, B, A, so the
                // order of res.data decides the grouping.
                if (month == null || month!!.title != title) {
                    month = ChargeHistoryMonth(title, ArrayList()).apply {
                        list.add(this)
                    }
                }

                month!!.items?.add(it)

            }

            historyLiveData.value = list
        }
        return Unit
    }

    override fun httpError(error: Exception) {

    }
}
