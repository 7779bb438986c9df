/*
 * Holds the state of the voice preview page for one side of the call, chosen by previewTarget.
 * loadData clears the texts, finds that side's language from callInfo or a stored preference,
 * looks up the voice last picked for it, and starts timbreListLoader. saveVoiceSetting copies the
 * tapped voice and switches into the speech translation, which it saves under both CALL_INFO_DEF
 * and speechTranslationInfo. The settings activity reads CALL_INFO_DEF again in onResume.
 */
package ai.braw.aicall.ui

import app.subscribe.MultiModeAdapter

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.vm.BaseViewModel
import ai.braw.common.model.CallInfo
import ai.braw.common.model.SpeechTranslationInfo
import ai.braw.common.model.TimbreItem
import ai.braw.common.model.TransLanModel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.network3.ApiService
import app.util.getDataStore2
import app.util.getPreference
import app.util.putPreference
import app.util.getStringRes as stringRes

import com.aiphone.secondphonenumber.R

import api.CallAiService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.util.findModel
import app.aicall.ui.timbreListLoader

@HiltViewModel
class AiCallSettingViewModel @Inject constructor(
    val callAiService: CallAiService,
    val commonService: ApiService
) : BaseViewModel() {
    /**
     * 0 selects the remote language, lastTimbreItem, voiceTemplate and the call_voice_preview_me
     * title; any other value selects the local counterparts.
     */
    var previewTarget = 0
    var callInfo: CallInfo? = null
    var transLanModel: TransLanModel? = null
    /**
     * getDefaultTimbre looks groups up by the lowercased gender of the default item.
     */
    var timbresByGender = mapOf<String?, ArrayList<TimbreItem>>()
    var previewText = "Hello"

    /** 语言音色. */
    val timbreItems = ArrayList<TimbreItem>()
    val cachedList = ArrayList<TimbreItem>()
    val eventHandler = MultiModeAdapter(this)

    //下面是页面相关的LiveData
    val remoteLangText = MutableLiveData("")
    val localLangText = MutableLiveData("")
    val remoteTitleText = MutableLiveData("")
    val localTitleText = MutableLiveData("")
    val previewTitle = MutableLiveData("")
    val playingState = MutableLiveData(false)
    /**
     * Read from the datastore once, when the view model is created.
     */
    val speechTranslation = MutableLiveData(
        getPreference(
            getDataStore2(BaseApplication.instance),
            "speechTranslationInfo",
            SpeechTranslationInfo()
        )
    )

    /** Which voice the page previews (SpeechVoiceSetting's SELECT_TYPE): the preview target. */
    var selectType: Int
        get() = previewTarget
        set(value) {
            previewTarget = value
        }

    /** Loading state of the voice list. */
    val loadState = MutableLiveData(false)

    /** Set when the chosen voices are saved; the page then closes. */
    val saveResult = MutableLiveData<Boolean>()

    /**
     * Needs a non-empty timbreItems whenever no item has defaulted == 1. Example: items [A(0),
     * B(1, "Male")] and groups {"male": [B]} give B's timbre; with no groups it still gives B's. A
     * default item whose group has no defaulted entry falls back to the first item's timbre.
     */
    fun getDefaultTimbre(): String? {
        val defaultTimbre2 = timbreItems.find { it.defaulted == 1 }
        if (timbresByGender.isEmpty()) {
            return defaultTimbre2?.timbre
                ?: timbreItems.first().timbre
        }

        return if (defaultTimbre2 != null) {
            timbresByGender[defaultTimbre2.gender!!.lowercase()]?.firstOrNull { it.defaulted == 1 }?.timbre
        } else {
            timbreItems.first().timbre
        } ?: timbreItems.first().timbre
    }

    /**
     * Same result as the no-groups branch of getDefaultTimbre.
     */
    fun getFallbackTimbre(): String? {
        return timbreItems.firstOrNull { it.defaulted == 1 }?.timbre
            ?: timbreItems.first().timbre
    }

    override fun loadData(bundle: Bundle?) {
        remoteLangText.value = ""
        localLangText.value = ""
        remoteTitleText.value = ""
        localTitleText.value = ""
        previewTitle.value = ""
        // Example: no callInfo and previewTarget 0 read TRANS_LAN_NAME_2, which defaults to "".
        val remoteOrLocalLan = if (previewTarget == 0) {
            callInfo?.remoteLang
                ?: getPreference(getDataStore2(BaseApplication.instance), "TRANS_LAN_NAME_2", "")
        } else {
            callInfo?.localLang
                ?: getPreference(getDataStore2(BaseApplication.instance), "TRANS_LOCAL_LAN_NAME_2", "")
        }

        // The last-picked voices are kept per language code; this is null with no callInfo or no
        // entry for that language.
        val curSelectVoiceModel = if (previewTarget == 0) {
            callInfo?.speechTranslation?.lastTimbreItem
        } else {
            callInfo?.speechTranslation?.lastTimbreItemOther
        }?.get(remoteOrLocalLan)

        previewTitle.value = if (previewTarget == 0) {
            stringRes(R.string.call_voice_preview_me)
        } else {
            stringRes(R.string.call_voice_preview_other)
        }
        playingState.value = false

        val info = callInfo
        val (remote, local) = if (info != null) {
            Pair(
                info.remoteLanguage?.name ?: "en",
                info.localLanguage?.name ?: "en"
            )
        } else {
            Pair("en", "en")
        }
        viewModelScope.launch { }
        transLanModel = findModel(remoteOrLocalLan, true)
        // Runs in viewModelScope, so loading stops when the view model is cleared; it receives
        // this view model, the language and the earlier pick.
        viewModelScope.launch { timbreListLoader(this@AiCallSettingViewModel, remoteOrLocalLan, curSelectVoiceModel) }
    }

    /**
     * The voice page's switches and the voice tapped are saved: into the page's call info and the AI call settings'
     * defaults (CALL_INFO_DEF, speechTranslationInfo). My side keeps whether my original voice is
     * sent; the other side keeps its original voice and whether its speech is read out.
     */
    fun saveVoiceSetting(transmitOriginal: Boolean, remoteOriginal: Boolean, remoteTts: Boolean) {
        val store = getDataStore2(BaseApplication.instance)
        val defaults = getPreference(store, "CALL_INFO_DEF", CallInfo("", ""))
        // With a callInfo present, its own speech translation object is changed in place, so the
        // page's call info sees the new values too.
        val voice = callInfo?.speechTranslation ?: defaults.speechTranslation
        // The voice tapped in the list (TimbreItemClickListener keeps it in speechTranslation).
        val chosen = speechTranslation.value ?: voice
        // Only the fields of the previewed side are written; the other side's settings stay as
        // loaded.
        if (previewTarget == 0) {
            voice.transmitOriginalVoice = transmitOriginal
            voice.voiceTemplate = chosen.voiceTemplate
            voice.lastTimbreItem = chosen.lastTimbreItem
        } else {
            voice.transmitRemoteOriginalVoice = remoteOriginal
            voice.autoRemoteTts = remoteTts
            voice.voiceTemplateOther = chosen.voiceTemplateOther
            voice.lastTimbreItemOther = chosen.lastTimbreItemOther
        }
        defaults.speechTranslation = voice
        // The same voice object is stored twice: inside the default CallInfo and on its own.
        putPreference(store, "CALL_INFO_DEF", defaults)
        putPreference(store, "speechTranslationInfo", voice)
        // postValue delivers on the main thread, so observers see saveResult after both writes
        // have been issued.
        saveResult.postValue(true)
    }
}
