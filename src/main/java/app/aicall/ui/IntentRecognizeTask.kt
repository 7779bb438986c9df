package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel

private suspend fun CallingViewModel.intentRecognizeTask(finalText: String) {
    // last() throws on an empty list. Only the newest transcript is analyzed.
    val inputTxt = pendingTranscripts.last()
    val msgRes = analyzeIntent(inputTxt)
    msgRes?.let { msgBean ->
        handleIntentLanguage(finalText, msgBean)
    }
}
