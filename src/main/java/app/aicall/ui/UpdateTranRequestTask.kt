/*
 * Sets the CalsaToCompanion instance's state to 1, then sends an updateTran request carrying the
 * call id as a string.
 */
package app.aicall.ui

import ai.braw.aicall.model.TranUpdateReq
import ai.braw.aicall.ui.CallingViewModel
import ai.braw.membership.CalsaToCompanion

suspend fun updateTranRequestTask(viewModel: CallingViewModel, callId: Long) {
    CalsaToCompanion.getInstance().setState(1)
    viewModel.callApi.updateTran(TranUpdateReq(0, callId.toString(), 1, null))
}
