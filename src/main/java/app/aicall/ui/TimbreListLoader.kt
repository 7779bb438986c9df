/*
 * Fetches the timbre list for a language and appends its male entries, then its female entries, to
 * timbreItems, tagging each with its gender and clearing the female defaulted flag. When selected
 * is given, only items whose title matches it stay marked as default. A failure in fetching or
 * reading the response returns early without notifying the list, and entries are appended rather
 * than replacing earlier ones.
 */
package app.aicall.ui

import ai.braw.aicall.ui.AiCallSettingViewModel
import ai.braw.common.model.TimbreItem
import ai.braw.common.model.TimbreReq
import app.util.getDefaultModel

internal suspend fun timbreListLoader(settingViewModel: AiCallSettingViewModel, language: String, selected: TimbreItem?) {
    val res = try {
        settingViewModel.commonService.getTimbreList(TimbreReq(language))
    } catch (e: Exception) {
        return
    }
    try {
        // A response without a "male" or "female" key yields an empty list for that gender.
        val maleList = (res.data as Map<String, ArrayList<TimbreItem>>?)?.get("male") ?: arrayListOf()
        maleList.forEach {
            it.gender = "Male"
            settingViewModel.timbreItems.add(it)
        }
        val femaleList = (res.data as Map<String, ArrayList<TimbreItem>>?)?.get("female") ?: arrayListOf()
        femaleList.forEach {
            it.gender = "Female"
            it.defaulted = 0
            settingViewModel.timbreItems.add(it)
        }
    } catch (e: Exception) {
        return
    }
    try {
        selected?.let {
            settingViewModel.timbreItems.forEach { item ->
                if (item.title == it.title) {
                    item.defaulted = 1
                } else {
                    item.defaulted = 0
                }
            }
        }
        if (getDefaultModel().name == "zh-CN" && language == "zh-CN") {
        }
        settingViewModel.eventHandler.notifyDataSetChanged()
    } catch (e: Exception) {
    }
}
