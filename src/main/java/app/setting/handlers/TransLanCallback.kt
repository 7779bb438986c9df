/*
 * Handles results for the translation-language screen. Kind 0 receives the language list and shows
 * it. Any other kind treats the payload as the picked language. It marks that language selected,
 * redraws from the cached list, stores it under a key chosen by lanType, broadcasts the change and
 * closes the screen with an exit animation.
 */
package app.setting.handlers

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.TransLanModel
import ai.braw.setting.ui.set.TransLanActivity
import app.analytics.EventRouter
import app.util.chooseAutoTranslateLang
import app.util.getDataStore2
import app.util.putPreference
import com.aiphone.secondphonenumber.R

class TransLanCallback(
    val activity: TransLanActivity,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                activity.showLanList(p1 as ArrayList<TransLanModel>)
            }
            else -> {
                p1 as TransLanModel

                // The selection is set before the redraw so the check mark moves to the picked
                // row.
                activity.viewModel.selectedLanName = p1.name
                activity.viewModel.lanListLiveData.value?.let { activity.showLanList(it) }

                // lanType 1 stores the picked language under TRANS_LAN_NAME_2 and logs an event.
                // Every other lanType stores it under TRANS_LOCAL_LAN_NAME_2 with no event.
                if (activity.viewModel.lanType == 1) {
                    EventRouter.instance.trackSimpleEvent(
                        "call_start_alert_lan", mapOf(
                            "language" to p1.name,
                            "source" to EventRouter.state
                        )
                    )
                    putPreference(
                        BaseApplication.instance.getDataStore2(),
                        "TRANS_LAN_NAME_2",
                        p1.name
                    )
                    // Runs after the preference write and before the broadcast.
                    chooseAutoTranslateLang()
                    // postValue delivers the key-to-name map to observers on the main thread.
                    BaseApplication.instance.changeLan.postValue(mapOf("TRANS_LAN_NAME_2" to p1.name))
                } else {
                    putPreference(
                        BaseApplication.instance.getDataStore2(),
                        "TRANS_LOCAL_LAN_NAME_2",
                        p1.name
                    )
                    chooseAutoTranslateLang()
                    BaseApplication.instance.changeLan.postValue(mapOf("TRANS_LOCAL_LAN_NAME_2" to p1.name))
                }
                activity.finish()
                // The exit animation is set right after finish so it replaces the default
                // transition.
                activity.overridePendingTransition(R.anim.fade_out_quick, R.anim.slide_out_top)
            }
        }
    }

}
