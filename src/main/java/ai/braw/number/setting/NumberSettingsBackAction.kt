package ai.braw.number.setting

import android.content.Intent

/**
 * The title bar's back on the number settings screen (moved out of the shrinker-merged
 * ai.braw.event.network.CallbackDispatcher, kind 7): closes the screen with result code 12 and an
 * Intent naming ManageNumbersActivity.
 */
class NumberSettingsBackAction(private val activity: NumberSettingsActivity) : () -> Unit {
    override fun invoke() {
        activity.setResult(12, Intent(activity, ManageNumbersActivity::class.java))
        activity.finish()
    }
}
