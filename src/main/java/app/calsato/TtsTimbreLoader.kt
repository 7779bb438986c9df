/*
 * Fetches voice timbre lists for two languages, picks one timbre for each, saves the picks into a
 * stored language-to-timbre map and reports the result through the optional callback. On every
 * path it clears the loading flag and invokes the callback. That call passes (false, "", "") on
 * missing data or an exception, and (true, source timbre, target timbre) on success.
 */
package app.calsato

import ai.braw.aichat.ui.photo_trans.CalsaToViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.TimbreReq
import app.util.getDataStore2
import app.util.getPreference
import app.util.putPreference

class TtsTimbreLoader(
    private val viewModel: CalsaToViewModel,
    private val lang: String,
    private val lang1: String,
    private val callback: ((Triple<Boolean, String, String>) -> Unit)?
) {
    suspend fun load() {
        try {
            val langList = listOf(lang, lang1)
            val baseResponse = viewModel.commonService.getTimbreList(
                TimbreReq(
                    lang,
                    langList
                )
            )
            val getTimberListData =
                baseResponse.data ?: kotlin.run {
                    viewModel.showLoading.value = false
                    callback?.invoke(Triple(false, "", ""))
                    return
                }
            // For each language the choice is the default female voice, then any default voice,
            // then the first timbre in the whole response. If the response holds no timbres at
            // all, first() throws and the catch reports failure.
            viewModel.oriLangTts =
                getTimberListData[lang]?.filter { it.gender.equals("Female", ignoreCase = true) }
                    ?.find { it.defaulted == 1 }?.timbre ?: getTimberListData[lang]?.find {
                        it.defaulted == 1
                    }?.timbre ?: getTimberListData.values.flatten().first().timbre

            viewModel.transLangTts =
                getTimberListData[lang1]?.filter { it.gender.equals("Female", ignoreCase = true) }
                    ?.find { it.defaulted == 1 }?.timbre ?: getTimberListData[lang1]?.find {
                        it.defaulted == 1
                    }?.timbre ?: getTimberListData.values.flatten().first().timbre
            // The stored map is read, updated for both languages and written back, so entries for
            // other languages are kept.
            val ttsLocal = getDataStore2(BaseApplication.instance).getPreference(
                "photo_trans_tts_timber_map",
                HashMap<String, String>()
            ) as HashMap<String, String>
            ttsLocal[lang] = viewModel.oriLangTts
            ttsLocal[lang1] = viewModel.transLangTts
            getDataStore2(BaseApplication.instance).putPreference(
                "photo_trans_tts_timber_map",
                ttsLocal
            )
            viewModel.showLoading.value = false
            callback?.invoke(
                Triple(
                    true, viewModel.oriLangTts, viewModel.transLangTts
                )
            )
        } catch (e: Exception) {
            viewModel.showLoading.value = false
            callback?.invoke(Triple(false, "", ""))
        }
    }
}
