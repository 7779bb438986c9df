package app.number.choose

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.widget.DialogInfo
import ai.braw.number.choose.NumChooseAreaCodeActivity
import ai.braw.number.choose.StartNumChooseActivity
import ai.braw.number.setting.NumSettingChangeNumActivity
import android.content.Intent
import android.text.Html
import android.view.View
import app.dialog.DialogHelper
import app.logging2.Logger2
import com.aiphone.secondphonenumber.R
import kotlin.jvm.internal.Ref

/**
 * The change-number steps of the number chooser (kinds 1 and 3 of the shrinker-merged
 * app.number.choose.ActionClickListener, moved here). Kind 1 is StartNumChooseActivity's continue:
 * the area code screen, told whether a number is being changed and which. Kind 3 is
 * NumSettingChangeNumActivity's continue: with no free change left the replacement dialog,
 * otherwise the number chooser in change mode with the old number.
 */
class ChangeNumberClickListener(val context: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        when (kind) {
            1 -> {
                val activity = context as StartNumChooseActivity
                val fromStart = activity.isFromStart
                val oldNumber = activity.oldNumber
                Logger2.log(
                    "tagNumberChooseAreaCodeActivity",
                    "start changeNum: $fromStart  oldNumber:$oldNumber"
                )
                val intent = Intent(activity, NumChooseAreaCodeActivity::class.java)
                // The extra key is the target activity's class name and carries the change flag.
                intent.putExtra("NumChooseAreaCodeActivity", fromStart)
                intent.putExtra("change_old_number", oldNumber)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                // Back from the area-code chooser does not return here.
                activity.finish()
            }
            else -> {
                val activity = context as NumSettingChangeNumActivity
                // Only exactly zero free chances shows the replacement dialog.
                if (activity.freeChance == 0) {
                    val credit = Ref.DoubleRef()
                    // The remaining credits of the last entry of type 0 (0.0 when none).
                    BaseApplication.instance.user.apCrds.forEach {
                        if (it.type == 0) credit.element = it.remainCredits ?: 0.0
                    }
                    val hint = activity.getString(R.string.not_enough_replacements_tips, activity.expireTime)
                    val info = DialogInfo(
                        title = activity.getString(R.string.not_enough) + activity.getString(R.string.replacements),
                        hint = activity.getString(R.string._2_way_to_get_times_of_replacements),
                        numberText = activity.getString(R.string.your_banlance).format(String.format("%.2f", credit.element)),
                        hintBottom = Html.fromHtml(String.format(hint)).toString(),
                        numberSelectMemoText = activity.getString(R.string.numberSelectMemoText, activity.chargeAmount),
                        confirmText = activity.getString(R.string.confirmText, activity.chargeAmount)
                    )
                    DialogHelper.showCongratulationOrReplacementDialog(activity, arrayListOf(info),
                        ChangeNumberBalanceDialogCallback(credit, activity), "NOT_ENOUGH_REPLACEMENT")
                } else {
                    StartNumChooseActivity.start(activity, activity.changeNumber!!)
                }
            }
        }
    }
}
