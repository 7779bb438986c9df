package subscribe

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ai.braw.common.widget.DialogInfo
import app.dialog.DialogHelper
import app.ui.binding3.PlanSettingsBaseBinding

/*
 * Names AINumberSubcriptionActivity gives views of its layout (subscribe_number, PlanSettingsBaseBinding):
 * the product area is has_net, the special-offer block is sp_cl with its title title_sp and its
 * note time_limit_memo.
 */
val PlanSettingsBaseBinding.productLayout: ConstraintLayout
    get() = hasNetLayout

val PlanSettingsBaseBinding.specialOfferLayout: ConstraintLayout
    get() = spLayout

val PlanSettingsBaseBinding.specialOfferTitle: TextView
    get() = titleSp

val PlanSettingsBaseBinding.specialOfferTip: TextView
    get() = timeLimitMemo

/** Shows [title] and [content] in the app's tip dialog (AINumberSubcriptionActivity's restore note). */
fun Activity.showMsgViewWith(title: String, content: String) {
    DialogHelper.showTipDialog(this, DialogInfo(title = title, hint = content)) {}
}

/** SubscribeVideoCallPageActivity's names for views of layout_subscribe_video_call: the product area is has_net. */
val app.ui.binding3.SubscribeScreenBaseBinding.productLayout: ConstraintLayout
    get() = hasNetLayout

/** The subtitle under the trial title (R.id.subtitle_txt), which the binding maps without a field. */
val app.ui.binding3.SubscribeScreenBaseBinding.subtitleText: TextView
    get() = root.findViewById(com.aiphone.secondphonenumber.R.id.subtitle_txt)

/** AICallSubcriptionActivity's name for its continue button (R.id.txt_continue). */
val app.ui.binding3.AICallBinding.actionButton: TextView
    get() = continueText

/** The free-trial row of subscribe_call (R.id.ft_layout: the trial title and switch), which the binding maps without a field. */
val app.ui.binding3.AICallBinding.freeTrialTip: View
    get() = root.findViewById(com.aiphone.secondphonenumber.R.id.ft_layout)

/** The trial/paid parts of subscribe_call that AICallSubcriptionActivity.updateTrialUi shows and hides (the binding maps them without a field). */
val app.ui.binding3.AICallBinding.trialTip: View
    get() = root.findViewById(com.aiphone.secondphonenumber.R.id.trialTip)

val app.ui.binding3.AICallBinding.paidLayout: View
    get() = root.findViewById(com.aiphone.secondphonenumber.R.id.paidLayout)

val app.ui.binding3.AICallBinding.trialLayout: View
    get() = root.findViewById(com.aiphone.secondphonenumber.R.id.trialLayout)

val app.ui.binding3.AICallBinding.noTrialLayout: View
    get() = root.findViewById(com.aiphone.secondphonenumber.R.id.noTrialLayout)

/** The selected plan's price line of layout_subscribe_video_call (R.id.selectedProductView), which the binding maps without a field. */
val app.ui.binding3.SubscribeScreenBaseBinding.selectedProductView: TextView
    get() = root.findViewById(com.aiphone.secondphonenumber.R.id.selectedProductView)
