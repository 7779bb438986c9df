/*
 * Restores the stored local language into a ZalvoNiaLocalViewModel, starts local speech
 * recognition for it and picks the local player's voice. setup() suspends on a timbre-list
 * request, so it must run inside a coroutine.
 */
package app.renrizo

import unnamed.getPrefValue
import app.util.findByLangName
import ai.braw.aichat.model.ZalvoNiaType
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaLocalViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.BaseRes
import ai.braw.common.model.TimbreItem
import ai.braw.common.model.TimbreReq

class LocalLanguageSetup(private val i: ZalvoNiaLocalViewModel) {
    suspend fun setup(){
        val langName = BaseApplication.getPrefValue(
            "zalvoNiaLocalLangs", "") as String
        val langModel = findByLangName(langName)
        // postValue is asynchronous, so localLanguage.value may not hold this model yet when
        // RemoteLanguageSetup reads it.
        i.localLanguage.postValue(langModel)

        // Free talk recognizes both directions, so it starts only when a remote language with a
        // non-empty name is already set; otherwise nothing is started here.
        if(i.transType == ZalvoNiaType.TYPE_FREE_TALK){
            val langRemoteModel = i.remoteLanguage.value
            if(langRemoteModel != null && langRemoteModel.name?.isNotEmpty() == true) {
                i.run {
                    localRecorderLazy.value.startRecognition(
                        BaseApplication.getInstance().kmsRes,
                        langModel.name, remoteLanguage.value!!.name
                    )
                }
            }
        }else {
            i.localRecorderLazy.value.startRecognition(
                BaseApplication.getInstance().kmsRes,
                langModel.name
            )
        }
        // The female voice is the fallback; the loop below replaces it with the first male timbre
        // whose defaulted flag is 1, if there is one.
        i.localPlayer.setVoice(langModel.name,langModel.voiceFemale)
        val baseRes: BaseRes<Map<String, List<TimbreItem>>> = i.commonService.getTimbreList(
            TimbreReq(langModel.name))
        if (baseRes.data != null) {
            val dataMapList: Map<String, List<TimbreItem>?> = baseRes.data!!
            val maleList: List<TimbreItem> = dataMapList["male"] as List<TimbreItem>? ?: arrayListOf()
            for (timbreItem in maleList) {
                if (timbreItem.defaulted == 1) {
                    i.localPlayer.setVoice(langModel.name,timbreItem.timbre)
                    break
                }
            }
        }
    }
}
