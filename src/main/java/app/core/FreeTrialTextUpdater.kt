/*
 * Runnable, posted from CountdownTask, that writes the remaining time into the label as the
 * free-over title.
 */
package app.core

import android.app.Activity
import android.widget.TextView
import app.ext.toCountdownText
import com.aiphone.secondphonenumber.R
import kotlin.jvm.internal.Ref

public class FreeTrialTextUpdater(
    private val label: TextView,
    private val activity: Activity,
    private val tempTime: Ref.LongRef,
    private val mode:Int): Runnable {

    override fun run() {
        // Both branches build the same text, so mode does not change the output.
        when (mode) {
            0 -> {
                // The counter is read when the runnable runs, not when it was created.
                label.text = activity.getString(
                    R.string.face_tran_free_over_title,
                    tempTime.element.toCountdownText()
                )
            }
            else -> {
                label.text = activity.getString(
                    R.string.face_tran_free_over_title,
                    tempTime.element.toCountdownText()
                )
            }
        }
    }
}
