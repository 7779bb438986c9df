/*
 * Asks callService to validate the call's code, passing true as the flag.
 */
package app.livekit.ui

import ai.braw.aicall.ui.video.LivekitVideoViewModel

class ValidateCodeLambda(private val model: LivekitVideoViewModel) {
    suspend fun invoke() {
        model.callService.validateCode(model.callVideoInfo.code, true)
    }
}
