/*
 * Handles clicks on the in-call settings widget: kind 0 opens the language dialog with argument 1,
 * kind 1 opens it with argument 2, and any other kind opens the option dialog. Every branch acts
 * only when the widget has no callInfo or its callTypeFinish is not -1. Each dialog that is shown
 * is stored in the shared lastDialog Ref.
 */
package aicall.callbacks

import app.analytics.EventRouter

import ai.braw.aicall.widget.AiCallSettingNewCalling
import android.app.Dialog
import android.view.View
import app.util.findAppCompatActivity
import app.reply.task.CallLanguageDialogs
import kotlin.jvm.internal.Ref

class CallSettingClickListener(
    val view: AiCallSettingNewCalling,
    val lastDialog: Ref.ObjectRef<Dialog?>,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val callInfo = view.callInfo
                // The click event is tracked even when no AppCompatActivity is found, so the event
                // can be logged while no dialog opens.
                if (callInfo == null || callInfo.callTypeFinish != -1) {
                    val activity = view.context.findAppCompatActivity()
                    if (activity != null) {
                        // Overwrites lastDialog with the new dialog; this listener drops the
                        // previous reference without dismissing it.
                        lastDialog.element = (view.settings as CallLanguageDialogs).showLanguageDialog(
                            activity,
                            true,
                            1,
                            view.callInfo
                        )
                    }
                    EventRouter.instance.trackSimpleEvent("call_during_sel_other_lan_click", null)
                }
            }
            1 -> {
                val callInfo = view.callInfo
                if (callInfo == null || callInfo.callTypeFinish != -1) {
                    val activity = view.context.findAppCompatActivity()
                    if (activity != null) {
                        lastDialog.element = (view.settings as CallLanguageDialogs).showLanguageDialog(
                            activity,
                            true,
                            2,
                            view.callInfo
                        )
                    }
                    EventRouter.instance.trackSimpleEvent("call_during_sel_my_lan_click", null)
                }
            }
            else -> {
                val callInfo = view.callInfo
                if (callInfo == null || callInfo.callTypeFinish != -1) {
                    // The option dialog opens only while iconA is visible, and this branch tracks
                    // no event.
                    if (view.mBinding.iconA.visibility == View.VISIBLE) {
                        val activity = view.context.findAppCompatActivity()
                        if (activity != null) {
                            lastDialog.element = (view.settings as CallLanguageDialogs).showOptionDialog(
                                activity,
                                true,
                                view.callInfo
                            )
                        }
                    }
                }
            }
        }
    }
}
