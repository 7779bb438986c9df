/*
 * Does for the remote side what LocalLanguageSetup does for the local one: it reads the stored
 * remote language, publishes it on the ZalvoNiaLocalViewModel, starts recognition and chooses the
 * remote player's voice from the timbre list.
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

class RemoteLanguageSetup(private val i:ZalvoNiaLocalViewModel) {

    suspend fun setup(){
        val langName = BaseApplication.getPrefValue(
            "zalvoNiaRemoteLangs", "") as String
        val langModel = findByLangName(langName)
        i.remoteLanguage.postValue(langModel)

       // In free talk the recognizer is started through localRecorderLazy, local language first
       // and this remote language second, and only when a named local language is already present.
       if(i.transType == ZalvoNiaType.TYPE_FREE_TALK){
           val langLocalModel = i.localLanguage.value
           if(langLocalModel != null && langLocalModel.name?.isNotEmpty() == true) {
               i.localRecorderLazy.value.startRecognition(
                   BaseApplication.getInstance().kmsRes,
                   i.localLanguage.value!!.name, langModel.name
               )
           }
       }else {
           // Outside free talk, recognition for the remote language goes through
           // getAudioSettings() rather than the local recorder.
           i.getAudioSettings().startRecognition(
               BaseApplication.getInstance().kmsRes,
               langModel.name
           )
       }

        // The female voice is the default, replaced by the first male timbre flagged defaulted ==
        // 1.
        i.remotePlayer.setVoice(langModel.name,langModel.voiceFemale)

        val baseRes: BaseRes<Map<String,List<TimbreItem>>> = i.commonService.getTimbreList(
            TimbreReq(langModel.name))
        if (baseRes.data != null) {
            val dataMapList: Map<String,List<TimbreItem>?> = baseRes.data!!
            val maleList: List<TimbreItem> = dataMapList["male"] as List<TimbreItem>? ?: arrayListOf()
            for (timbreItem in maleList) {
                if (timbreItem.defaulted == 1) {
                    i.remotePlayer.setVoice(langModel.name,timbreItem.timbre)
                    break
                }
            }
        }

}
}
