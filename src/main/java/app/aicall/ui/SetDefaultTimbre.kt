/*
 * Picks a default male timbre for each side of a call that has none stored yet, first for the
 * remote language and then for the local one. Each pick is written into the call's speech
 * translation settings, and the setting screen's voice buttons are refreshed.
 */
package app.aicall.ui

import ai.braw.aicall.ui.AICallSettingActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.CallInfo
import ai.braw.common.model.TimbreItem
import ai.braw.common.model.TimbreReq
import app.binding.SettingsBindingBase
import app.di.AppComponent
import call.PreCallService

suspend fun setDefaultTimbre(call: CallInfo, ui: AICallSettingActivity) {
    // The Hilt entry point is cast to AppComponent to reach the common service.
    val service = dagger.hilt.EntryPoints.get(BaseApplication.getInstance(), PreCallService::class.java) as AppComponent
    val commonService = service.getCommonService()
    // If the response has no data or no "male" list, the remote side is left unchanged.
    commonService.getTimbreList(TimbreReq(call.remoteLang)).data?.let {
        (it["male"] as ArrayList<TimbreItem>?)?.run {
            this.forEach {
                // This is re-checked per item, so once a timbre is stored for the language, later
                // items are skipped.
                if (call.speechTranslation.lastTimbreItem?.get(call.remoteLang) == null) {
                    if (it.defaulted == 1) {
                        it.gender = "Male"
                        // This replaces the whole map with one entry, dropping timbres stored for
                        // other languages.
                        call.speechTranslation.lastTimbreItem = mapOf(call.remoteLang to it)
                        // The gender was just set to "Male", so the template always becomes "Male"
                        // here.
                        call.speechTranslation.voiceTemplate = it.gender ?: "Male"
                        ui.updateVoiceButtons(
                            ui.mBinding as SettingsBindingBase,
                            call,
                            call.speechTranslation,
                        )
                        // This leaves only the run block, ending the scan at the first defaulted
                        // item. The local-language lookup still runs.
                        return@run
                    }

                }
            }
        }

    }

    // The same steps run for the local language, but they write the "Other" fields.
    commonService.getTimbreList(TimbreReq(call.localLang)).data?.let {
        (it["male"] as ArrayList<TimbreItem>?)?.run {
            this.forEach {
                if (call.speechTranslation.lastTimbreItemOther?.get(call.localLang) == null) {
                    if (it.defaulted == 1) {
                        it.gender = "Male"
                        call.speechTranslation.lastTimbreItemOther = mapOf(call.localLang to it)
                        call.speechTranslation.voiceTemplateOther = it.gender ?: "Male"
                        ui.updateVoiceButtons(
                            ui.mBinding as SettingsBindingBase,
                            call,
                            call.speechTranslation,
                        )
                        return@run
                    }

                }
            }
        }
    }
}
