/*
 * View model for the feedback screen with empty request, error and load hooks; it only holds the
 * ApiService passed to it.
 */
package ai.braw.setting.ui.feedback

import ai.braw.common.base.vm.BaseHttpViewModel
import android.os.Bundle
import app.network3.ApiService

class AIFeedbackVm constructor(
    val commonService: ApiService
) : BaseHttpViewModel() {
    override suspend fun httpRequest(bundle: Bundle?) {

    }

    override fun httpError(error: Exception) {

    }

    override fun loadData(intentArgs: Bundle?) {

    }
}
