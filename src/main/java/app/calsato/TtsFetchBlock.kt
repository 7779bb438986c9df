package app.calsato

import kotlinx.coroutines.CoroutineScope

/**
 * The single result dialog's TTS job body (CalsaToSingleResultDialog.startTtsFetch): synthesizes
 * textToSpeak in targetLang and plays it through speakCoroutine, cached under playContent. The
 * last argument is unused.
 */
class TtsFetchBlock(
    private val targetLang: String,
    private val dialog: CalsaToSingleResultDialog,
    private val textToSpeak: String,
    private val playContent: String,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) =
        speakCoroutine(p1, targetLang, dialog, textToSpeak, playContent)
}
