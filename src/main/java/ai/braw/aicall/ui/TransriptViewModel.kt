/*
 * Base view model for transcript screens: it tracks the translation target language and translates
 * batches of transcript lines through CallAiService. The language switch drives the state. On sets
 * the label to "English" and the code to "en"; off sets both to "OFF". For an ended call, the on
 * or off flag is written to the database under the last caller id. loadLanguageCode maps the
 * current label to a code through LanguageConfig and stores it. toTranslate then sends lines in
 * that language and writes each result back into the matching transcript by position.
 */
package ai.braw.aicall.ui

import ai.braw.aicall.db.AICallRecord
import ai.braw.aicall.db.AICallTranscript
import ai.braw.aicall.db.CallDao
import ai.braw.aicall.model.TranslateReq
import ai.braw.aicall.model.TranslateResItem
import ai.braw.common.base.vm.BaseHttpViewModel
import ai.braw.common.model.CallInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.CallAiService
import com.google.gson.reflect.TypeToken
import components.LanguageConfig
import components.SwitchState
import ha.f_2
import kotlinx.coroutines.launch
import app.info.IContactsModule
import x1.s0_2
import java.util.ServiceLoader

abstract class TransriptViewModel constructor(val callDao: CallDao, val callAiService: CallAiService,val isHistory: Boolean) :
    BaseHttpViewModel() {

    /**
     * Stays null until the switch or loadLanguageCode sets it. If toTranslate runs first, its !!
     * throws inside the try and the error is only reported.
     */
    var targetLanguageCode: String? = null

    val contactsModule = ServiceLoader.load(IContactsModule::class.java).first()

    var callInfo = CallInfo("", "")

    var currentRecord : AICallRecord? = null
    val languageState = MutableLiveData<String?>("OFF")
    val flagState = MutableLiveData<Boolean>(false)
    val switchState = SwitchState(languageState, false) {
        if(it){
            flagState.value = true
            languageState.value = "English"
            targetLanguageCode = "en"
            // The flag is saved only for an ended call with a non-null last caller id; otherwise
            // the change stays in memory.
            if(callInfo.status == CallStatus.Ended.getStatusString()){
                callInfo.lastCallerId?.let { it1 -> callDao.updateBoolean(flagState.value!!, it1) }
            }
        }else{
            flagState.value = false
            languageState.value = "OFF"
            targetLanguageCode = "OFF"
            if(callInfo.status == CallStatus.Ended.getStatusString()){
                callInfo.lastCallerId?.let { it1 -> callDao.updateBoolean(flagState.value!!, it1) }
            }
        }
    }

    val limitState = MutableLiveData(400)

    val errorState = MutableLiveData<String?>(null)

    val countState = MutableLiveData(0)

    fun loadLanguageCode() {
        val targetText = languageState.value ?: "OFF"
        // The first entry whose "text" equals the label wins. The return exits loadLanguageCode
        // itself, because forEach is inline. With no match, targetLanguageCode keeps its old value
        // and nothing is saved.
        LanguageConfig.languages.forEach {
            if (it["text"].equals(targetText)) {
                targetLanguageCode = it["code"]
                viewModelScope.launch {
                    callInfo.lastCallerId?.let { it1 -> callDao.updateLanguage(targetLanguageCode!!, it1) }
                }
                return
            }
        }
    }

    val items = ArrayList<Any>()

    suspend fun toTranslate(texts: List<String>, list: List<AICallTranscript>) {
        try {
            val req = TranslateReq(
                target = targetLanguageCode!!,
                q = texts
            )
            val resObj = callAiService.translate(req)
            resObj.data?.let {
                val type = object : TypeToken<List<TranslateResItem?>>() {}.type
                // The cast throws ClassCastException if data is not a String; the catch below
                // reports it.
                val items: List<TranslateResItem?>? = s0_2.a.c(it as String, type)
                // Each result item belongs to the transcript at the same position
                items?.forEachIndexed { index, translateResItem ->
                    list[index].translate = translateResItem?.translations?.get(0)?.text ?: ""
                    // Stores the display label, such as "English", not the language code.
                    list[index].translateLanguage = languageState.value
                }
            }
        } catch (e: Exception) {
            // Errors go to f_2.c and are not rethrown, so callers cannot tell a failure from a
            // partial or empty result.
            f_2.c(e)
        }

    }

}
