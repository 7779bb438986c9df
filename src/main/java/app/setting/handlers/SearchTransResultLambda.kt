/*
 * Handles a language picked on the search screen. It hides the soft keyboard if shown and returns
 * the name to the caller as TRANS_SEARCH_INFO with RESULT_OK. It saves the name under a preference
 * key chosen by the view model's lanType, posts that key and name on changeLan, and finishes the
 * activity.
 */
package app.setting.handlers

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.TransLanModel
import ai.braw.setting.ui.set.SearchTransActivity
import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.util.chooseAutoTranslateLang
import app.util.getDataStore2
import app.util.putPreference
class SearchTransResultLambda(
    private val activity: SearchTransActivity
) : (TransLanModel) -> Unit {

    override fun invoke(model: TransLanModel) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // hideSoftInputFromWindow needs a window token, so it is called only when the manager is
        // active and a focused view with a token exists.
        if (imm.isActive && activity.currentFocus != null && activity.currentFocus!!.windowToken != null) {
            imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        }
        
        // The extra is written into the activity's own launching intent, which is then handed back
        // as the result data.
        activity.intent.putExtra("TRANS_SEARCH_INFO", model.name)
        activity.setResult(Activity.RESULT_OK, activity.intent)
        
        // lanType picks the key: 0 → AUTO_TRANS_NAME_2, 1 → TRANS_LAN_NAME_2, 2 →
        // TRANS_LOCAL_LAN_NAME_2. Any other value saves and posts nothing but still returns the
        // result and finishes.
        when (activity.viewModel.lanType) {
            0 -> {
                putPreference(getDataStore2(BaseApplication.instance), "AUTO_TRANS_NAME_2", model.name)
                
                BaseApplication.instance.changeLan.postValue(
                    mapOf("AUTO_TRANS_NAME_2" to model.name)
                )
            }
            1 -> {
                putPreference(getDataStore2(BaseApplication.instance), "TRANS_LAN_NAME_2", model.name)
                
                // Called only for the two translation keys, after the new name is stored and
                // before the change is posted.
                chooseAutoTranslateLang()
                
                BaseApplication.instance.changeLan.postValue(
                    mapOf("TRANS_LAN_NAME_2" to model.name)
                )
            }
            2 -> {
                putPreference(getDataStore2(BaseApplication.instance), "TRANS_LOCAL_LAN_NAME_2", model.name)
                
                chooseAutoTranslateLang()
                
                BaseApplication.instance.changeLan.postValue(
                    mapOf("TRANS_LOCAL_LAN_NAME_2" to model.name)
                )
            }
        }
        
        activity.finish()
    }
}
