package ai.braw.setting.ui.set

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.CallInfo
import ai.braw.common.model.TransLanModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import unnamed.getPrefValue
import app.util.TransLanRegistry

class TransLanVm : BaseViewModel() {


    var lanType: Int = 0
     var callInfo: CallInfo? = null

    val lanListLiveData = MutableLiveData<ArrayList<TransLanModel>>()
    var selectedLanName = ""
    override fun loadData(savedInstanceState: Bundle?) {
        val lans: ArrayList<TransLanModel>
        // 0: auto translation, 1: remote language, otherwise: local language
        when(lanType){


            0 ->{
                // A language on callInfo wins; the stored preference is read only when callInfo or
                // that field is null.
                selectedLanName = callInfo?.tranLang ?:  getPrefValue(BaseApplication,"AUTO_TRANS_NAME_2", "OFF") as String
                lans = TransLanRegistry.buildAutoTranslateList()
            }
            1 ->{
                selectedLanName = callInfo?.remoteLang ?: getPrefValue(BaseApplication,"TRANS_LAN_NAME_2", "") as String
                // Remote and local lists are built the same way and differ only in which selected
                // name they receive.
                lans = TransLanRegistry.buildLangList(0, locale =selectedLanName)
            }
            else ->{
                selectedLanName =  callInfo?.localLang ?:  getPrefValue(BaseApplication,"TRANS_LOCAL_LAN_NAME_2", "") as String
                lans = TransLanRegistry.buildLangList(0, locale =selectedLanName)
            }
        }

        // Setting value directly must happen on the main thread.
        lanListLiveData.value=lans
    }

}
