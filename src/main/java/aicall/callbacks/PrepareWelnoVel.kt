/*
 * Runs checkUserAssets for the call, passing 0.0 when the translation delay is null. It then
 * switches to the main dispatcher to run SpeechTranslationBindCoroutine against the binding, and
 * suspends until that finishes.
 */
package aicall.callbacks

import ai.braw.common.model.CallInfo
import app.binding.AiCallSettingBaseBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

inline suspend fun prepareWelnoVel(callInfo: CallInfo, optionTranslationDelay: Double?, binding: AiCallSettingBaseBinding) {
    checkUserAssets(callInfo, optionTranslationDelay ?: 0.0)
    // Binding the views has to happen on the main thread.
    withContext(Dispatchers.Main, SpeechTranslationBindCoroutine(callInfo, binding, null) as suspend CoroutineScope.() -> Any)
}
