/*
 * After a one-second wait, plays the bundled outbound voice on ringPlayer and flags voice
 * activity, but only if ringPlayer exists.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import kotlinx.coroutines.delay

/**
 * Play outbound call voice
 */
suspend fun CallingViewModel.playOutboundVoice() {
    delay(1 * 1000L)
    ringPlayer?.startAudioMixing(this, "/assets/outboundCallVoice.mp3", -1)
    ringPlayer?.onVoiceActivity(this, true)
}
