/*
 * Requests the organization summary only when there is pre-intent data, its whitelist flag is
 * exactly true (null counts as false) and instNumberBase is set; otherwise it requests the plain
 * summary.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel

internal suspend fun checkPreIntentCoroutine(model: CallingViewModel) {
    val preIntent = model.callInfo.callPreIntentData
    if (preIntent != null && preIntent.isOrganizationWhitelist == true && model.callInfo.callPreIntentData?.instNumberBase != null) {
        model.requestOrganizationSummary()
    } else {
        model.requestSummary()
    }
}
