package subscribe

import android.view.View

/**
 * The "later" button of SubscribeBasicAndProActivity: leaves the subscription page for the main
 * screen. Un-merged from app.subscribe.callbacks.SwitchLambda (kind 20).
 */
class LaterExitToMainClick(
    @JvmField val target: SubscribeBasicAndProActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        val activity = target as SubscribeBasicAndProActivity
        activity.exitToMain(activity)
    }
}
