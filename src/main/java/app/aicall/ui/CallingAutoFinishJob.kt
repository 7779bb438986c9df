/*
 * Stops the call and summarizes paragraphs using the duration, or 0 if unknown. After 300 ms, when
 * callTypeFinish is -1 and translation is off, it turns translation on and runs CallingMainJob
 * kind 2 on Main.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun CallingViewModel.runCallingAutoFinish() {
    stopCall()
    summarizeParagraphs((durationSeconds.value ?: 0), true)
    delay(300)
    if ((callInfo.callTypeFinish == -1) && isTranslationEnabled.not()) {
        isTranslationEnabled = true
        withContext(Dispatchers.Main, CallingMainJob(2, null))
    }
}
