package navigation

import ai.braw.aiphone.ui.MainActivity
import ai.braw.common.model.GuideConfig
import android.app.Activity
import app.info.ISubModule
import java.util.ServiceLoader

/**
 * Where the first run goes after the guide's last step when the config asks neither for the
 * caller-id page nor straight for the main page: the subscribe page when needIntoSubscribePage is
 * 1, otherwise the main screen. The caller's activity is left as it is.
 */
class GuideNavigator private constructor() {

    fun navigate(activity: Activity, config: GuideConfig) {
        if (config.needIntoSubscribePage == 1) {
            ServiceLoader.load(ISubModule::class.java).first().openSubscribeFlow(activity, "Guide", false)
        } else {
            MainActivity.start(activity)
        }
    }

    companion object {
        @Volatile
        private var instance: GuideNavigator? = null

        @JvmStatic
        fun getInstance(): GuideNavigator =
            instance ?: synchronized(this) { instance ?: GuideNavigator().also { instance = it } }
    }
}
