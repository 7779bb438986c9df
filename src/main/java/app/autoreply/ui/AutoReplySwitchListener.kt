package app.autoreply.ui

import ai.braw.number.autoreply.AutoReplyActivity
import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.EventRouter
import app.autoreply.coroutine.SwitchReplyCoroutine
import app.databinding.SwitchListBaseBinding
import app.dialog.BooleanCallback
import kotlinx.coroutines.launch

/**
 * The auto-reply screen's on/off switch (kind 2 of the shrinker-merged app.chat2.SettingSwitchListener, moved
 * here): every toggle stores the switch (SwitchReplyCoroutine), shows the reply list and tracks "ai_auto_reply" with
 * turn on/off.
 */
class AutoReplySwitchListener(private val activity: AutoReplyActivity) : BooleanCallback {
    override fun onToggled(enabled: Boolean) {
        val viewModel = activity.mViewModel
        viewModel.viewModelScope.launch { SwitchReplyCoroutine(viewModel, enabled)() }
        (activity.mBinding as SwitchListBaseBinding).list.visibility = View.VISIBLE
        EventRouter.instance.trackSimpleEvent("ai_auto_reply", mapOf("turn" to if (enabled) "on" else "off"))
    }
}
