/*
 * Waits 500 ms, marks the icon selected and records the options container's height. It then shows
 * the hint dialog and posts a SettingBindingRunnable to the container. Finally it stores false
 * under isFirstCallSettingHint.
 */
package aicall.callbacks

import ai.braw.common.model.CallInfo
import android.app.Dialog
import app.binding.AiCallSettingBaseBinding
import app.welnovel.CallTranscriptAdapter
import app.util.getDataStore2
import app.util.putPreference
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

inline suspend fun showFirstCallHint(binding: AiCallSettingBaseBinding, heightBefore: Ref.IntRef, settingDialog: Ref.ObjectRef<Dialog?>, context: AppCompatActivity, callTransUi: CallTranscriptAdapter, callInfo: CallInfo) {
    delay(500)
    binding.iconImage.isSelected = true
    binding.optionsContainer.let {
        // The height is written into a shared IntRef, so any holder of the same Ref sees the
        // height from before the dialog opens.
        heightBefore.element = it.height
        // The hint dialog is created once and shown again on later calls.
        if (settingDialog.element == null) {
            // The trailing lambda is the action that resets the bottom selection state for this
            // binding and call.
            settingDialog.element = showCallSettingHintDialog(
                binding.getRoot(),
                context,
                callTransUi
            ) { resetBottomSelectionState(binding, callInfo) }
        } else {
            settingDialog.element?.show()
        }
        it.post(SettingBindingRunnable(null, binding, true, 0))
    }
    putPreference(getDataStore2(context), "isFirstCallSettingHint", false)
}
