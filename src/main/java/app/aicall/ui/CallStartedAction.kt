package app.aicall.ui

import ai.braw.aicall.ui.CallActivity

/**
 * The dial screen's itemCheck for CallFlowUtils.handleCallClick / setPhoneData (the kinds 9, 10
 * and 11 its callers passed to CallScreenHandler): run once the checks passed and the calling
 * screen was started. The dial screen is left as it is, as CallPermissionCallback's own action
 * (ClearCallLogAction) leaves it.
 */
class CallStartedAction(val activity: CallActivity) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
    }
}
