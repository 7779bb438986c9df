/*
 * Fetches the timbre list twice, first for the remote language and then for the local one. From
 * each list it takes the first male entry flagged as default and stores it in the speech
 * translation settings. The remote pick goes to the plain fields and the local pick goes to the
 * Other fields, and the titles are redrawn after each pick.
 */
package aicall.callbacks

import ai.braw.aicall.widget.AiCallSettingNew
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CallInfo
import ai.braw.common.model.TimbreItem
import ai.braw.common.model.TimbreReq
import app.network3.ApiService
import call.PreCallService
import services.MainThreadHelper

// Picks the default male timbre for the remote and the local language and refreshes the setting titles.
inline suspend fun setDefaultMaleTimbre(callInfo: CallInfo, aicallSettingNew: AiCallSettingNew) {
    val service: ApiService = MainThreadHelper.getService(BaseApplication.getInstance(), PreCallService::class.java).apiService()
    val req = TimbreReq(callInfo.remoteLang)
    val listRes = service.getTimbreList(req)
    // The data is read as a map keyed by gender. A null body or a missing male key gives an empty
    // list, so the loop does nothing and the settings stay unchanged.
    val timbres = (listRes.data as Map<*, *>?)?.get("male") as ArrayList<TimbreItem>? ?: ArrayList<TimbreItem>()
    for (item in timbres) {
        // Only the first entry with defaulted equal to 1 is used, and later flagged entries are
        // skipped.
        if (item.defaulted == 1) {
            item.gender = "Male"
            // This replaces any earlier map with one that holds only this language's item. Because
            // gender was just set to Male, voiceTemplate becomes Male.
            callInfo.speechTranslation.lastTimbreItem = mapOf(callInfo.remoteLang to item)
            callInfo.speechTranslation.voiceTemplate = item.gender ?: "Male"
            aicallSettingNew.updateTitles(aicallSettingNew.binding, callInfo, callInfo.speechTranslation)
            break
        }
    }
    val serviceOne: ApiService = MainThreadHelper.getService(BaseApplication.getInstance(), PreCallService::class.java).apiService()
    val reqOne = TimbreReq(callInfo.localLang)
    val listRes2 = serviceOne.getTimbreList(reqOne)
    val timbresOne = (listRes2.data as Map<*, *>?)?.get("male") as ArrayList<TimbreItem>? ?: ArrayList<TimbreItem>()
    for (item in timbresOne) {
        if (item.defaulted == 1) {
            item.gender = "Male"
            callInfo.speechTranslation.lastTimbreItemOther = mapOf(callInfo.localLang to item)
            callInfo.speechTranslation.voiceTemplateOther = item.gender ?: "Male"
            aicallSettingNew.updateTitles(aicallSettingNew.binding, callInfo, callInfo.speechTranslation)
            break
        }
    }
}
