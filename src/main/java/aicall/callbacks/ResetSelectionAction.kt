/*
 * Clears the icon's selected state, then posts a CallIdLayoutResizer to the options container so
 * the resize runs after pending UI work.
 */
package aicall.callbacks

import ai.braw.common.model.CallInfo
import app.binding.AiCallSettingBaseBinding

class ResetSelectionAction(
    private val binding: AiCallSettingBaseBinding,
    private val callInfo: CallInfo,
    private val mode: Int
) : Function0<Unit> {

    override fun invoke() {
        binding.iconImage.isSelected = false
        binding.optionsContainer.post(CallIdLayoutResizer(callInfo, binding, false))
    }
}
