/*
 * After 100 ms, animates the language panel to open unless sending. It then stores whether speech
 * translation is open in flag; a null isSending throws.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal suspend fun CallAiDialogFragment.refreshLanSetting(
    viewModel: CallAiViewModel,
    flag: Ref.BooleanRef
) {
    delay(100)
    animateSettingPanel(binding.lanSettingNewCalling, viewModel.isSending.value!!.not(), 0L)
    flag.element = viewModel.callInfo.isOPenSpeechTranslation()
}
