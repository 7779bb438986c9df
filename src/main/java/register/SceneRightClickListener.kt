package register

import ai.braw.setting.ui.register.ScenesSelectActivity
import app.info.ISetting
import java.util.ServiceLoader

/**
 * The title bar's right action on the scene choice page (skip): goes on to binding a phone, the
 * page the daily and travel scenes lead to, without a scene chosen.
 */
class SceneRightClickListener(private val activity: ScenesSelectActivity) : () -> Any? {
    override fun invoke(): Any? {
        ServiceLoader.load(ISetting::class.java).first().openBindPhone(activity, "Guide")
        return Unit
    }
}
