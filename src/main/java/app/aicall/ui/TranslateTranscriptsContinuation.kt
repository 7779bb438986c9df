/*
 * Re-translates the eligible transcript items into the model's current language. Both adapters are
 * refreshed and the translated transcripts are written back through callDao. Summary entries are
 * translated one by one as well.
 */
package app.aicall.ui

import ai.braw.aicall.model.SummaryParagraphRes
import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.common.base.speech.AICallTranscript
import ai.braw.common.model.TranslateReqItem
import app.util.GsonUtils

private suspend fun translateTranscriptsContinuation(model: CallAiViewModel) {
    val itemList = model.transcriptAdapter.data
    val translateReqList = arrayListOf<TranslateReqItem>()
    val realTranscriptList = arrayListOf<AICallTranscript>()

    itemList.forEach {
        // Types 1 and 3 always qualify, and type 2 only without openSpeech; both lists grow
        // together, so index i of each refers to the same item.
        if (it.type == 1 ||
            it.type == 3 ||
            (it.type == 2 && !it.openSpeech)
        ) {
            realTranscriptList.add(it)
            translateReqList.add(TranslateReqItem(it.text))
        }
    }
    // This call is awaited before the adapter refresh and the database write, so both see the
    // translated items.
    model.translateTranscripts(
        translateReqList, realTranscriptList, model.transLanguage, true
    )
    model.transcriptAdapter.notifyDataSetChanged()
    model.callDao.updateCallTranscriptList(realTranscriptList)

    (model.summaryAdapter.data as List<AICallTranscript>).forEach {
        val summaryParagraph =
            try {
                // Summary entries whose text does not parse as SummaryParagraphRes become null and
                // are skipped.
                GsonUtils.gson.fromJson(it.text, SummaryParagraphRes::class.java)
            } catch (e: Exception) {
                null
            }
        if (summaryParagraph != null) {
            model.translateSummary(it, summaryParagraph)
            model.summaryAdapter.notifyDataSetChanged()
        }
    }
}

/** The block CallAiViewModel.refreshTranslation launches: re-translates the transcripts and the summary. */
fun translateTranscriptsAction(model: CallAiViewModel): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    translateTranscriptsContinuation(model)
}
