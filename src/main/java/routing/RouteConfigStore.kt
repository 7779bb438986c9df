package routing

import ai.braw.common.base.app.BaseApplication
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.util.getConfigStore
import ai.braw.aiphone.ui.MainActivity
import ai.braw.common.model.GuideConfig
import android.app.Activity
import navigation.GuideNavigator

/**
 * The app's config store (the preferences the guide routes read, such as "showclienttypt"), one
 * per process, as RegisterSuccessActivity holds it.
 */
class RouteConfigStore private constructor() {

    val store: DataStore<Preferences> get() = getConfigStore(BaseApplication.instance)

    /**
     * Where the guide goes after its last step (RegisterSuccessActivity's button): straight to the
     * main screen when the config says needToMainPage, otherwise where GuideNavigator sends the
     * first run.
     */
    fun openGuide(activity: Activity, config: GuideConfig) {
        if (config.needToMainPage == 1) {
            MainActivity.start(activity)
        } else {
            GuideNavigator.getInstance().navigate(activity, config)
        }
    }

    companion object {
        @Volatile
        private var instance: RouteConfigStore? = null

        @JvmStatic
        fun getInstance(): RouteConfigStore =
            instance ?: synchronized(this) { instance ?: RouteConfigStore().also { instance = it } }
    }
}
