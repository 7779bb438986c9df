/*
 * Routes app startup from two stored preferences: an unfinished guide with a type other than 2
 * opens GuideActivity and closes this screen, and otherwise login runs.
 */
package app.di

import ai.braw.aiphone.StartActivity
import app.network3.appLogin
import app.util.getDataStore2
import app.util.getPreference
import ai.braw.aiphone.guide.GuideActivity

class StartFlowCoroutine(private val activity: StartActivity) {

    suspend fun start() {
        val isFinish = getPreference(
            getDataStore2(this.activity),
            "IS_GUIDE_FINISH",
            false
        )
        val guideType = getPreference(
            getDataStore2(activity),
            "Guide_Type",
            0
        )
        if (!isFinish && guideType != 2) {
            GuideActivity.start(activity, 0)
            activity.finish()
        } else {
            // isFinish is passed into the callback, which later chooses between the
            // register-success screen and the main screen.
            activity.commonService.appLogin(activity, "StartPage", true, StartNavigationAction(activity, isFinish))
        }
    }
}
