/*
 * Suspends for the configured ttsShowDelay and then runs onDone, if it is set. Cancellation during
 * the delay skips onDone.
 */
package app.callbacks2

import kotlinx.coroutines.delay

class TtsDelayAction(
    val holder: AiCallSessionHolder,
    val onDone: (() -> Unit)?,
) {
    suspend operator fun invoke() {
        val delay = holder.callingViewModel.aiCallConfig.ttsShowDelay
        delay(delay)
        onDone?.invoke()
    }
}
