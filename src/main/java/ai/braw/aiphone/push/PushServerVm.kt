/*
 * Wraps an ApiService in a BaseHttpViewModel whose request returns Unit at once and whose load and
 * error hooks take no action.
 */
package ai.braw.aiphone.push

import ai.braw.common.base.vm.BaseHttpViewModel
import android.os.Bundle
import app.network3.ApiService

class PushServerVm(val commonService: ApiService) : BaseHttpViewModel() {

    override suspend fun httpRequest(bundle: Bundle?): Any {
        return Unit
    }

    override fun loadData(bundle: Bundle?) {

    }

    override fun httpError(error: Exception) {

    }
}
