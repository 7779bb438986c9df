/*
 * Handles clicks for several share-screen controls, with index picking the action. Two indexes
 * open the language dialog with different mode values, one starts session creation, and the rest
 * set the share mode.
 */
package app.livekit.ui

import ai.braw.aicall.ui.video.LivekitVideoShareActivity
import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.EventRouter
import app.binding.SettingsBaseBinding
import kotlinx.coroutines.launch

internal class ShareClickListener(
    private val activity: LivekitVideoShareActivity,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                activity.viewModel
                activity.setting.showLanguageDialog(activity, false, 2, null)
            }
            1 -> {
                activity.viewModel
                activity.setting.showLanguageDialog(activity, false, 1, null)
            }
            2 -> {
                val model = activity.viewModel
                // Creation runs in the view model's scope, so it goes on independently of this
                // click handler.
                model.viewModelScope.launch { CreateVideoSuspend(model).run() }
                (activity.mBinding as SettingsBaseBinding).actionButton.showLoading()
                val eventRouter = EventRouter.instance
                val callerLang = model.callerLang.value
                val calleeLang = model.calleeLang.value
                val shareType = model.shareMode.value
                // The event type is voice only when shareMode is 1; 2, null or any other value is
                // reported as video.
                eventRouter.trackSimpleEvent(
                    "call_trans_invite",
                    mapOf<String, Any?>(
                        "lan_me" to callerLang,
                        "lan_other" to calleeLang,
                        "type" to (if (shareType != 1) "video" else "voice"),
                    )
                )
            }
            3 -> {
                activity.viewModel.shareMode.value = 2
            }
            else -> {
                // Any index other than 0 to 3 sets share mode 1, the mode reported as voice above.
                activity.viewModel.shareMode.value = 1
            }
        }
    }
}
