/*
 * Sends the guide on by the client type that SceneChoiceCallback stored. Types 5 (daily) and 7
 * (travel) open phone binding with the source "Guide", and 6 (customer) opens the number
 * introduction. Each of these first sends a "guide_n_choice_btn" event that names the type. When
 * no scene was chosen, the read falls back to 0 and the click does nothing.
 */
package ai.braw.setting.ui.register

import ai.braw.common.base.app.BaseApplication
import android.view.View
import app.analytics.EventRouter.instance as TrackingEventSubmitter
import app.info.ISetting
import app.util.getConfigStore
import app.util.getConfigValue
import java.util.ServiceLoader

/**
 * The scene choice screen's action button: goes on to binding a phone or to the number
 * introduction, by the "showclienttypt" config value. The shrinker had merged it into
 * app.number.choose.ActionClickListener (kind 11).
 */
class SceneChoiceClickListener(val context: Any) :
    View.OnClickListener {
    override fun onClick(it: View) {
        val activity = context as ScenesSelectActivity
        when (getConfigValue(getConfigStore(BaseApplication.instance), "showclienttypt", 0)) {
            5 -> {
                TrackingEventSubmitter.trackSimpleEvent(
                    "guide_n_choice_btn",
                    mapOf("type" to "daily")
                )
                // first() throws NoSuchElementException when no ISetting implementation is
                // registered, and by then the event has already been sent.
                ServiceLoader.load(ISetting::class.java).first().openBindPhone(activity, "Guide")
            }
            7 -> {
                TrackingEventSubmitter.trackSimpleEvent(
                    "guide_n_choice_btn",
                    mapOf("type" to "travel")
                )
                ServiceLoader.load(ISetting::class.java).first().openBindPhone(activity, "Guide")
            }
            6 -> {
                TrackingEventSubmitter.trackSimpleEvent(
                    "guide_n_choice_btn",
                    mapOf("type" to "customer")
                )
                ServiceLoader.load(ISetting::class.java).first().openNumberIntroduce(activity)
            }
        }
    }
}
