/*
 * Handles clicks on the call-translation settings detail, and type chooses the target. Type 0
 * opens the language dialog in mode 1 and tracks "otherlan". Type 1 opens it in mode 2 and tracks
 * "mylan". Any other type opens the auto-translate dialog. Each dialog that opens is stored in
 * lastDialog, which is shared by reference with the code that built this listener.
 */
package aicall.callbacks

import ai.braw.aicall.widget.AiCallSettingCallingV2
import android.app.Dialog
import android.view.View
import app.analytics.EventRouter
import app.reply.task.SettingNavigator
import app.util.findAppCompatActivity
import kotlin.jvm.internal.Ref

class SettingDetailClickListener(
    private val settingView: AiCallSettingCallingV2,
    private val lastDialog: Ref.ObjectRef<Dialog?>,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val info = settingView.callInfo
                // Nothing happens when callInfo exists with callTypeFinish equal to -1; a null
                // callInfo still lets the dialog open.
                if (info == null || info.callTypeFinish != -1) {
                    val act = settingView.context.findAppCompatActivity()
                    // If the context yields no AppCompatActivity the dialog is skipped, but the
                    // event below is still tracked.
                    if (act != null) {
                        lastDialog.element = (settingView.navigator as SettingNavigator).showLanguageDialog(act, true, 1, settingView.callInfo)
                    }
                    EventRouter.instance.trackSimpleEvent("call_trans_setting_detail_click", km.d0_2.X0(
                        Pair("action", "otherlan")
                    ))
                }
            }
            1 -> {
                val info = settingView.callInfo
                if (info == null || info.callTypeFinish != -1) {
                    val act = settingView.context.findAppCompatActivity()
                    if (act != null) {
                        lastDialog.element = (settingView.navigator as SettingNavigator).showLanguageDialog(act, true, 2, settingView.callInfo)
                    }
                    EventRouter.instance.trackSimpleEvent("call_trans_setting_detail_click", km.d0_2.X0(
                        Pair("action", "mylan")
                    ))
                }
            }
            else -> {
                val info = settingView.callInfo
                if (info == null || info.callTypeFinish != -1) {
                    // The auto-translate dialog opens only while its entry is visible, and this
                    // branch tracks no event.
                    if (settingView.mBinding.autoTransEntry.visibility == View.VISIBLE) {
                        val act = settingView.context.findAppCompatActivity()
                        if (act != null) {
                            lastDialog.element = (settingView.navigator as SettingNavigator).showAutoTransDialog(act, true, settingView.callInfo)
                        }
                    }
                }
            }
        }
    }
}
