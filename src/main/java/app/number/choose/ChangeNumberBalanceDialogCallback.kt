package app.number.choose

import ai.braw.number.choose.StartNumChooseActivity
import ai.braw.number.setting.NumSettingChangeNumActivity
import app.dialog.DialogCallback
import app.info.ISubModule
import java.util.ServiceLoader
import kotlin.jvm.internal.Ref

/**
 * Change-number dialog: with enough balance (credit in target against chargeAmount, or 200) opens
 * the number chooser, otherwise the subscribe page
 * (kind 12 of the shrinker-merged app.aicall.ui.ActionDispatcher, moved here).
 */
class ChangeNumberBalanceDialogCallback(
    val target: Any?,
    val argument: Any?
) : DialogCallback() {

    override fun onResult(videoId: Int) {
                // a failed balance check falls back to the subscribe page
                val enoughBalance = try {
                    (target as Ref.DoubleRef).element >= ((argument as NumSettingChangeNumActivity).chargeAmount
                        ?: 200)
                } catch (e: Exception) {
                    false
                }
                // The balance is compared with chargeAmount, or with 200 when chargeAmount is
                // null. For example, a balance of 150 with no chargeAmount gives 150 < 200, which
                // leads to the subscribe page. Any cast failure also counts as not enough.
                if (enoughBalance) {
                    // changeNumber!! throws if no number is set.
                    StartNumChooseActivity.start(
                        (argument as NumSettingChangeNumActivity).baseContext,
                        (argument as NumSettingChangeNumActivity).changeNumber!!
                    )
                } else {
                    ServiceLoader.load(ISubModule::class.java).first()
                        .toSubscribePageFront2(argument as NumSettingChangeNumActivity)
                }
    }
}
