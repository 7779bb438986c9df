package app.number.settings

import ai.braw.number.setting.NumberSettingsActivity
import androidx.lifecycle.lifecycleScope
import app.analytics.EventRouter
import app.dialog.BooleanCallback
import kotlinx.coroutines.launch

/**
 * The number settings screen's do-not-disturb switch (kind 6 of the shrinker-merged app.chat2.SettingSwitchListener,
 * moved here): each toggle stores the setting (numberSettingsToggleJob) and tracks "num_dnd_switch" with turn on/off.
 */
class DisturbSwitchListener(private val activity: NumberSettingsActivity) : BooleanCallback {
    override fun onToggled(enabled: Boolean) {
        activity.lifecycleScope.launch { numberSettingsToggleJob(activity, enabled) }
        EventRouter.instance.trackSimpleEvent("num_dnd_switch", mapOf("turn" to if (enabled) "on" else "off"))
    }
}
