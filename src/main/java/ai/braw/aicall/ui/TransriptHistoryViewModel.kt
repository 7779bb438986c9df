/*
 * Passes its dao and service to TransriptViewModel with isHistory set to true, keeps them in extra
 * fields, and leaves the HTTP request and error hooks empty.
 */
package ai.braw.aicall.ui

import ai.braw.aicall.db.CallDao
import android.os.Bundle
import api.CallAiService

class TransriptHistoryViewModel(callDao: CallDao, callAiService: CallAiService) : TransriptViewModel(callDao, callAiService, true) {
    val historyCallDao = callDao
    val historyCallAiService = callAiService

    override suspend fun httpRequest(param: Bundle?) {
        
    }

    override fun httpError(error: Exception) {

    }

}
