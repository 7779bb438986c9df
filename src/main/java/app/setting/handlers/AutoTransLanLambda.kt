/*
 * Acts as a callback for the auto-translate language screen, and the mode given at construction
 * fixes what it does. In mode 0 it passes a received language list to the activity. In any other
 * mode it takes one TransLanModel, records its name on the view model and redraws the current
 * list. It then saves and posts the choice and closes the activity with an exit animation.
 */
package app.setting.handlers

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.TransLanModel
import ai.braw.setting.ui.set.AutoTransActivity
import com.aiphone.secondphonenumber.R
import app.util.getDataStore2
import app.util.putPreference
class AutoTransLanLambda(
    private val activity: AutoTransActivity,
    private val mode: Int
) : (Any?) -> Unit {
    
    override fun invoke(value: Any?) {
        // Mode 0 refreshes the language list, any other mode applies a selected language.
        when (mode) {
            0 -> {
                // The element type is not checked by this cast, so only a non-list or null value
                // fails here.
                val models = value as ArrayList<TransLanModel>
                activity.updateLanguageList(models)
            }
            else -> {
                val model = value as TransLanModel
                // The name is stored on the view model before the redraw below, so the redraw runs
                // after it is set.
                activity.viewModel.selectedLanName = model.name
                
                val models = activity.viewModel.lanListLiveData.value
                // If the LiveData holds no value yet, the redraw is skipped, but the choice is
                // still saved, posted and the screen closed.
                if (models != null) {
                    activity.updateLanguageList(models)
                }
                
                putPreference(getDataStore2(BaseApplication.instance), "AUTO_TRANS_NAME_2", model.name)
                
                // The key and name go out as a one-entry map on the app-wide changeLan LiveData,
                // so observers can tell which setting changed.
                BaseApplication.instance.changeLan.postValue(
                    mapOf("AUTO_TRANS_NAME_2" to model.name)
                )
                
                activity.finish()
                // Called right after finish, so fade_out_quick applies to the screen coming back
                // and slide_out_top to this one.
                activity.overridePendingTransition(
                    R.anim.fade_out_quick, 
                    R.anim.slide_out_top
                )
            }
        }
    }
}
