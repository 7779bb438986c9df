/*
 * Handles the live-transcribe switch. Turning it on is undone when the user cannot use call
 * translation. Otherwise the choice is saved as the autoLiveTranscribe preference and written to
 * callInfo. The dependent switches, the callable time, the setting view and the credit text are
 * then refreshed in that order, and a click event is tracked with open or close.
 */
package aicall.callbacks

import androidx.appcompat.app.AppCompatActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CallInfo
import ai.braw.common.model.UserInfo
import android.app.Dialog
import android.view.ViewGroup
import android.widget.CompoundButton
import app.analytics.EventRouter
import app.binding.AiCallSettingBaseBinding
import app.util.getDataStore2
import app.util.putPreference
import kotlin.jvm.internal.Ref

class LiveTranscribeSwitchListener(
    private val user: UserInfo,
    private val act: AppCompatActivity,
    private val callInfo: CallInfo,
    private val binding: AiCallSettingBaseBinding,
    private val rate: Double?,
    private val settingHintDialog: Ref.ObjectRef<Dialog?>
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // canCallTrans is only consulted when switching on, so switching off always goes through.
        if (isChecked && !user.canCallTrans(act, true)) {
            binding.firstSwitch.isChecked = false
        } else {
            BaseApplication.getInstance().getDataStore2().putPreference("autoLiveTranscribe", isChecked)
            callInfo.liveTranscribe = isChecked
            
            bindLiveTranscribeSwitches(binding, callInfo)
            
            if (!callInfo.liveTranscribe) {
                // Without live transcription the callable time is derived from callInfo.minute
                // alone, and a null rate counts as 0.0.
                callInfo.canCallTime = calcCanCallTime(rate ?: 0.0, callInfo.minute)
                // Turning transcription off lets the scroll view shrink back to its content
                // height.
                binding.scrollView.layoutParams = (binding.scrollView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            } else {
                // With transcription on, the speech translation fee is added to callInfo.minute
                // before the callable time is derived, so the same rate gives a shorter time.
                callInfo.canCallTime = calcCanCallTime(rate ?: 0.0, callInfo.minute + callInfo.speechTranslation.speechTransFee)
            }
            
            binding.settingView.setCallInfo(callInfo)
            // The hint dialog is dismissed only when switching off, and only if one is held.
            if (!isChecked) {
                settingHintDialog.element?.dismiss()
            }
            bindCreditText(callInfo.speechTranslation, binding, callInfo)
            
            EventRouter.instance.trackSimpleEvent("call_first_aiCalltrans_click", mapOf(
                Pair("type", if (isChecked) "open" else "close")
            ))
        }
    }
}
