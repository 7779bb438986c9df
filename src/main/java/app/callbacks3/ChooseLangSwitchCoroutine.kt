/*
 * Hands the trial language chooser off to a calling screen after a delay. It dismisses the dialog,
 * switches the selected language between en-US and es-ES, builds a CallInfo for the trial call,
 * starts CallingActivity, logs an analytics event and finishes the chooser. All state is read from
 * and written to the TryCallChooseLang that is passed in.
 */
package app.callbacks3

import ai.braw.aicall.ui.CallingActivity
import ai.braw.aicall.ui.trycall.TryCallChooseLang
import ai.braw.common.model.CallInfo
import ai.braw.common.model.SpeechTranslationInfo
import ai.braw.common.model.TimbreItem
import app.analytics.EventRouter
import app.dialog.PaddedDialog
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.callbacks2.KeypadResources

class ChooseLangSwitchCoroutine(
    private val dialog: PaddedDialog,
    private val tel: TryCallChooseLang,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java caller (ChooseLangMicPermissionCallback) launches; the continuation is not used. */
    constructor(dialog: PaddedDialog, tel: TryCallChooseLang, completion: Continuation<*>?) : this(dialog, tel)

    override suspend fun invoke(p1: CoroutineScope) = run()

    /**
     * The loop runs twice. At i = 0 it only waits 2500 ms. At i = 1 it does the hand-off and then
     * waits another 2500 ms, so the call starts about 2.5 s in and the coroutine ends about 5 s
     * in.
     */
    suspend fun run() {
        for (i in 0..1) {
            if (i == 1) {
                dialog.dismiss()
                var mLanguage: String = tel.defaultTransLan.name
                // Switch to the other language of the English/Spanish pair.
                mLanguage =
                    if (mLanguage == "en-US") {
                        "es-ES"
                    } else {
                        "en-US"
                    }
                // selectedLang is set before CallInfo is built, so sourceLang is the original
                // default and targetLang the switched language. For example, a default of en-US
                // gives source en-US and target es-ES.
                tel.selectedLang = mLanguage
                val mediaCodec: String = KeypadResources.customerNamePrefixFor(mLanguage)
                val sourceLang: String = tel.defaultTransLan.name
                val targetLang: String = tel.selectedLang
                val callInfo = CallInfo(
                    "",
                    "",
                    "",
                    "",
                    "",
                    0L,
                    "",
                    mediaCodec,
                    null,
                    0,
                    -1,
                    -1,
                    99999.0,
                    false,
                    0,
                    null,
                    0.0,
                    0.0,
                    0.0,
                    null,
                    null,
                    null,
                    true,
                    SpeechTranslationInfo(),
                    "wss://livekit-project.example",
                    0,
                    null,
                    sourceLang,
                    targetLang,
                    "OFF",
                    false,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    false
                )
                callInfo.speechTranslation.transmitHintVoice = false
                var speechTranslation: SpeechTranslationInfo = callInfo.speechTranslation
                // The template follows the target language: Male for the four listed codes and
                // Female otherwise. Since only en-US or es-ES can reach here, en-US gets Male and
                // es-ES gets Female.
                val voiceTemplate = when (tel.selectedLang) {
                    "en-US", "fr-FR", "pt-PT", "zh-CN" -> "Male"
                    else -> "Female"
                }
                speechTranslation.voiceTemplate = voiceTemplate
                speechTranslation = callInfo.speechTranslation
                val selectedLang: String = tel.selectedLang
                val timbreItem = TimbreItem(
                    null,
                    KeypadResources.customerNamePrefix(tel.selectedLang),
                    "Male",
                    "",
                    0,
                    "Hello",
                    0,
                    false
                )
                // Replaces lastTimbreItem with a one-entry map keyed by the target language.
                speechTranslation.lastTimbreItem = mapOf(selectedLang to timbreItem)
                CallingActivity.Companion.start(
                    tel,
                    callInfo
                )
                EventRouter.instance.trackSimpleEvent(
                    "call_ai_trycall_calling_page_show",
                    mapOf("natlang" to tel.defaultTransLan.name)
                )
                // The chooser finishes only after the call screen has been launched and the event
                // tracked.
                tel.finish()
            }
            delay(2500)
        }
    }
}
