package ai.braw.setting.ui.set

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.CallInfo
import ai.braw.common.model.TransLanModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import unnamed.getPrefValue
import app.util.buildAutoTranslateList
import app.util.buildLangList

class TransLanVm : BaseViewModel() {


    var lanType: Int = 0
     var callInfo: CallInfo? = null

    val lanListLiveData = MutableLiveData<ArrayList<TransLanModel>>()
    var selectedLanName = ""

    /** lanListLiveData and selectedLanName under the names the auto-translation screen reads. */
    val languageListLiveData get() = lanListLiveData
    val selectedLan: String get() = selectedLanName

    /** Reloads the language list for the current lanType (the search screen calls this on every text change). */
    fun loadData(reload: Boolean) = loadData(null as Bundle?)
    override fun loadData(savedInstanceState: Bundle?) {
        val lans: ArrayList<TransLanModel>
        // 0: auto translation, 1: remote language, otherwise: local language
        when(lanType){


            0 ->{
                // A language on callInfo wins; the stored preference is read only when callInfo or
                // that field is null.
                selectedLanName = callInfo?.tranLang ?:  BaseApplication.getPrefValue("AUTO_TRANS_NAME_2", "OFF") as String
                lans = buildAutoTranslateList()
            }
            1 ->{
                selectedLanName = callInfo?.remoteLang ?: BaseApplication.getPrefValue("TRANS_LAN_NAME_2", "") as String
                // Remote and local lists are built the same way and differ only in which selected
                // name they receive.
                lans = buildLangList(0, chooseLang =selectedLanName)
            }
            else ->{
                selectedLanName =  callInfo?.localLang ?:  BaseApplication.getPrefValue("TRANS_LOCAL_LAN_NAME_2", "") as String
                lans = buildLangList(0, chooseLang =selectedLanName)
            }
        }

        // Setting value directly must happen on the main thread.
        lanListLiveData.value=lans
    }

}
