package ai.braw.setting.ui.register

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.GuideConfig
import android.view.View
import app.analytics.EventRouter

/**
 * The action button of RegisterSuccessActivity, the guide's last step (kind 10 of the
 * shrinker-merged app.dialog.ActionClickListener; the screen names it GuideClickListener): logs
 * whether a number got linked, then the route config store opens what follows the guide.
 */
class RegisterSuccessNextListener(
    private val activity: RegisterSuccessActivity,
    private val kind: Int,
    private val guideConfig: GuideConfig,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventRouter.instance.trackSimpleEvent(
            "guide_n_set_link_res_btn",
            mapOf("res" to if (BaseApplication.instance.user.getLocalNumber().length == 0) 0 else 1)
        )
        activity.configStore.openGuide(activity, guideConfig)
    }
}
