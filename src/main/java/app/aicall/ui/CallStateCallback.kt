/*
 * Runs as a one-argument function whose mode picks how the message is read. Mode 0 treats it as a
 * language string: it refreshes the view model's translation and tracks a language event. Any
 * other mode treats it as a speaker Boolean: it queues a state record, updates the speaker, and
 * sets the title view. In both modes the shared holder keeps the last value, so a repeated value
 * is ignored.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingActivity
import android.view.View
import app.analytics.EventRouter
import app.binding.CallingBinding
import com.aiphone.secondphonenumber.R
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class CallStateCallback(
    private val holder: Ref.ObjectRef<Any?>,
    private val activity: CallingActivity,
    private val mode: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(message: Any?) {
        when (mode) {
            0 -> {
                // The cast throws if the message is not a String; the Boolean cast below fails the
                // same way.
                val lan = message as String

                // Skips the refresh and event tracking when the language equals the one last
                // handled.
                if (holder.element == lan) return
                holder.element = lan
                activity.viewModel.refreshTranslation()


                EventRouter.instance.trackSimpleEvent(
                    "call_detail_translate_lan", mapOf("language" to lan)
                )
            }

            else -> {
                val speed = message as Boolean
                if (holder.element == speed) return
                // The record is queued before the holder updates; its "duration" entry holds
                // selectedIndex's current value.
                activity.viewModel.pendingAsrItems.add(
                    mapOf(
                        "state" to if (speed) 1 else 0,
                        "duration" to activity.viewModel.selectedIndex.value,
                        "time" to System.currentTimeMillis()
                    )
                )

                holder.element = speed

                activity.updateSpeakerState(speed)
                // Speaker off with autoplay false hides the title. Speaker on shows speaker_is_on.
                // Speaker off with autoplay true shows mute_mode_is_on. Speaker off with autoplay
                // null leaves the title unchanged.
                if (speed == false && activity.viewModel.isAutoPlay.value == false) {
                    activity.getMBinding<CallingBinding>().titleView.visibility = View.GONE
                } else {
                    if (speed == true) {
                        activity.getMBinding<CallingBinding>().titleView.visibility = View.VISIBLE
                        activity.getMBinding<CallingBinding>().titleView.text =
                            activity.getString(R.string.speaker_is_on)
                    } else if (activity.viewModel.isAutoPlay.value == true) {
                        activity.getMBinding<CallingBinding>().titleView.visibility = View.VISIBLE
                        activity.getMBinding<CallingBinding>().titleView.text =
                            activity.getString(R.string.mute_mode_is_on)
                    }
                }

            }
        }
    }
}
