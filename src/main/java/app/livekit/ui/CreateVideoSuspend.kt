/*
 * Asks the call service for a new video session using the user id, both selected languages and the
 * share type, and stores the outcome in videoCreateRes.
 */
package app.livekit.ui

import ai.braw.aicall.model.VideoConfig
import ai.braw.aicall.model.VideoCreateParams
import ai.braw.aicall.model.VideoCreateReq
import ai.braw.aicall.ui.video.LivekitVideoShareViewModel
import ai.braw.common.base.app.BaseApplication
import app.util.getStringRes
import app.util.showToast
import com.aiphone.secondphonenumber.R

internal class CreateVideoSuspend(
    private val model: LivekitVideoShareViewModel,
) {
    suspend fun run() {
        try {
            val createRes = model.callService.createVideo(
                VideoCreateReq(
                    BaseApplication.getInstance().userId_2,
                    VideoConfig(
                        model.callerLang.value!!,
                        model.calleeLang.value!!,
                    ),
                    VideoCreateParams().getVideoCreateParams(model.shareType),
                )
            )
            // A response without data is stored as null, the same as a failure.
            if (createRes.data != null) {
                model.videoCreateRes.value = createRes.data
            } else {
                model.videoCreateRes.value = null
            }
        } catch (e: Exception) {
            // Any exception ends here, including the one from !! when a language has not been
            // chosen yet: a toast is shown and the result is cleared to null.
            BaseApplication.getInstance().showToast(
                getStringRes(R.string.net_error_server),
            )
            model.videoCreateRes.value = null
        }
    }
}
