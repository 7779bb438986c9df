package app.callbacks2

import ai.braw.common.base.app.BaseApplication
import app.info.IAiCall
import unnamed.load

/**
 * Translates short interface texts (welcome lines, pre-call info) through the AI call module's
 * translator. Results are kept per target language and text, so each text is asked for once; when
 * the translator gives nothing back, the original text is shown.
 */
object TextTranslator {

    private val cache = HashMap<String, String>()

    @JvmStatic
    suspend fun translateText(text: String, targetLanguageCode: String): String {
        val key = "$targetLanguageCode:$text"
        cache[key]?.let { return it }
        val translated = load(IAiCall::class.java)
            .translateText(BaseApplication.instance, text, targetLanguageCode) ?: return text
        cache[key] = translated
        return translated
    }
}
