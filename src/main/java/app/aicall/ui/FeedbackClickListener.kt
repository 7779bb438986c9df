/*
 * Handles a click on one of a feedback sheet's two rating buttons. It pulses the matching button
 * and passes a submit action that carries the quality info, the call, the activity, the shared
 * quality type and the dialog.
 */
package app.aicall.ui

import ai.braw.aicall.model.FeedbackQualityInfo
import ai.braw.common.model.CallInfo
import android.app.Activity
import android.view.View
import app.binding.PreviewItemBaseBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util.SubscriptionViewHelper
import kotlin.jvm.internal.Ref

class FeedbackClickListener(
    val binding: PreviewItemBaseBinding,
    val qualityInfo: FeedbackQualityInfo,
    val callInfo: CallInfo,
    val activity: Activity,
    val qualityType: Ref.IntRef,
    val dialog: BottomSheetDialog,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Type 0 pulses the bad button and builds the action with 0; any other type uses the good
        // button and 1.
        when (type) {
            0 -> {
                SubscriptionViewHelper.pulse(binding.bad, FeedbackSubmitAction(qualityInfo, callInfo, activity, qualityType, dialog, 0))
            }
            else -> {
                SubscriptionViewHelper.pulse(binding.good, FeedbackSubmitAction(qualityInfo, callInfo, activity, qualityType, dialog, 1))
            }
        }
    }
}
