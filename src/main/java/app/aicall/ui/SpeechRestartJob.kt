/*
 * Restarts speech recognition with the stored speech translation settings. It stops the recognizer
 * first, then reloads callInfo.speechTranslation from the data store, using an empty
 * SpeechTranslationInfo as the default, and then starts recognition again. When speechRecognizer
 * is null, only the settings are reloaded.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.SpeechTranslationInfo
import app.util.getDataStore
import app.util.getPreference

suspend fun CallingViewModel.restartSpeech() {
    speechRecognizer?.stopSR()
    val emptySt = SpeechTranslationInfo()
    val st = getPreference(getDataStore(BaseApplication.instance), "speechTranslationInfo", emptySt)
    callInfo.speechTranslation = st
    speechRecognizer?.startSR(true)
}
