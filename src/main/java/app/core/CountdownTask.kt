/*
 * Runs as a TimerTask on the timer thread. Each tick decrements the shared counter, posts a label
 * refresh to the UI thread, and dismisses the dialog when time runs out.
 */
package app.core

import ai.braw.aichat.helper.ChargeResultMsg
import android.app.Activity
import android.widget.TextView
import app.dialog.PaddedDialog
import java.util.TimerTask
import kotlin.jvm.internal.Ref

public class CountdownTask(
    private val tempTime: Ref.LongRef,
    private val label: TextView,
    private val dialog: PaddedDialog,
    private val msg: ChargeResultMsg,
    private val activity: Activity,
    private val mode:Int
): TimerTask() {

    override fun run() {
        when(mode){
            0->{
                // The decrement happens before the post, so the label shows the new value. For
                // example, 1 becomes 0, the label shows 0, and the dialog closes.
                tempTime.element--
                label.post(FreeTrialTextUpdater(label, activity, tempTime,0))
                if (tempTime.element == 0L) {
                    dialog.dismiss()
                    msg.balanceAfterLine?.toDouble()
                }
            }
            else->{
                tempTime.element--
                label.post(FreeTrialTextUpdater(label,activity,tempTime,1 ))
                // Mode 1 uses <= 0, so a counter that is already past zero still dismisses on each
                // further tick.
                if (tempTime.element <= 0) {
                    dialog.dismiss()
                    msg.balanceAfterLine?.toDouble()
                }
            }
        }

    }
}
