/*
 * Sends the current caller and callee languages to the call service and then to the retryer's
 * config, and does nothing unless both are non-empty. If the service call throws, the retryer
 * keeps its old languages.
 */
package app.livekit.ui

import ai.braw.aicall.ui.video.LivekitVideoViewModel
import ai.braw.common.base.speech.VideoSpeechConfig

internal class SpeechConfigUpdater(
    private val model: LivekitVideoViewModel,
) {
    suspend fun run() {
        if (model.callInfo.callerLang.isEmpty()) return
        if (model.callInfo.calleeLang.isEmpty()) return
        model.callService.updateSpeechConfig(
            VideoSpeechConfig(
                model.callInfo.code,
                model.callInfo.callerLang,
                model.callInfo.calleeLang,
            )
        )
        model.callRetryer.changeConfig(
            mapOf(
                "localLanguage" to model.callInfo.callerLang,
                "remoteLanguage" to model.callInfo.calleeLang,
            )
        )
    }
}
