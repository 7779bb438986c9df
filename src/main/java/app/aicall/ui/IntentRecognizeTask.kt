package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel

private suspend fun CallingViewModel.intentRecognizeTask(finalText: String) {
    // The intent is classified from the pending transcript of the text that is handled below.
    val inputTxt = pendingTranscripts.lastOrNull { it.text == finalText } ?: return
    val msgRes = analyzeIntent(inputTxt)
    msgRes?.let { msgBean ->
        handleIntentLanguage(finalText, msgBean)
    }
}
