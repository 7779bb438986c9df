package app.subscribe

import ai.braw.aicall.ui.AiCallSettingViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.TimbreItem
import android.view.View
import app.analytics.EventRouter
import app.util.getDataStore2
import app.util.putPreference

/**
 * A voice row of MultiModeAdapter (mode 1, data = AiCallSettingViewModel): makes the voice the
 * chosen one for the side being previewed, stores the speech translation settings and marks the row.
 * Un-merged from app.subscribe.ClickDispatcher (kind 11, bindVoiceClick); target and payload as it
 * passed them. The view model is the adapter's data.
 */
class TimbreItemClickListener(
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val adapter = target as MultiModeAdapter
        val item = payload as TimbreItem
        val vm = adapter.data as AiCallSettingViewModel
        // previewTarget 0 writes the voice for the remote language. Any other value writes the
        // Other fields, keyed by the local language. Each assignment replaces the whole map
        // with a single entry, and a missing gender becomes "Male".
        if (vm.previewTarget == 0) {
            vm.speechTranslation.value?.voiceTemplate = item.gender ?: "Male"
            vm.speechTranslation.value?.lastTimbreItem =
                mapOf(vm.callInfo?.remoteLang.orEmpty() to item)
        } else {
            vm.speechTranslation.value?.voiceTemplateOther = item.gender ?: "Male"
            vm.speechTranslation.value?.lastTimbreItemOther =
                mapOf(vm.callInfo?.localLang.orEmpty() to item)
        }
        val live = vm.speechTranslation
        // Assigning the value to itself notifies observers, because only fields inside the
        // object changed above.
        live.value = live.value
        BaseApplication.getInstance().changeLan.value =
            mapOf("SPEECH_TRANS_NAME_2" to live.value!!)
        putPreference(
            getDataStore2(BaseApplication.getInstance()),
            "speechTranslationInfo",
            live.value
        )

        // All items are reset before the chosen one is marked, so at most one has defaulted 1.
        // None are marked if the item is not in timbreItems.
        val timbres = vm.timbreItems
        timbres.forEach { it.defaulted = 0 }
        item.defaulted = 1
        adapter.notifyDataSetChanged()
        EventRouter.instance.trackSimpleEvent("call_speech_trans_voice_click", mapOf("name" to item.timbre))
    }
}
