package aicall.callbacks

import ai.braw.common.model.CallInfo
import app.binding.AiCallSettingBaseBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.delay

inline suspend fun disableAndDismissCall(binding: AiCallSettingBaseBinding, context: AppCompatActivity, callInfo: CallInfo, callHandler: BottomSheetDialog) {
    // Keep the button disabled while waiting before the rate refresh and dismissal.
    binding.actionButton.isEnabled = false
    // Three seconds pass before the rate refresh, and the button is never re-enabled here.
    delay(3000)
    refreshCallRate(context, callInfo)
    // Dismissal comes only after the rate refresh call returns.
    callHandler.dismiss()
}
