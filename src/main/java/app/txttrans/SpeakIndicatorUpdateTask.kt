package app.txttrans

import android.view.View

/**
 * Shows the speaking state of the text translation screen: starts or stops the speaker animation
 * of the side being read and re-enables the copy icons. Un-merged from app.subscribe.TaskDispatcher
 * (taskType 4); params as it passed them.
 */
class SpeakIndicatorUpdateTask(
    @JvmField val params: Any?
) : java.lang.Runnable {

    override fun run() {
            val controller = params as TxtTransTtsController
            if (controller.toSpeakIndicator == null) {
                controller.toSpeakIndicator =
                    SpeakIndicator(controller.toBinding.ivSpeak)
            }
            if (controller.fromSpeakIndicator == null) {
                controller.fromSpeakIndicator =
                    SpeakIndicator(controller.fromBinding.ivSpeak)
            }
            if (controller.speaking) {
                if (controller.toSide) {
                    controller.toSpeakIndicator?.startSpeakerAnimation()
                    controller.toBinding.ivSpeak.visibility = View.VISIBLE
                    controller.toBinding.progressSpeak.visibility = View.GONE
                } else {
                    controller.fromSpeakIndicator?.startSpeakerAnimation()
                    controller.fromBinding.ivSpeak.visibility = View.VISIBLE
                    controller.fromBinding.progressSpeak.visibility = View.GONE
                }
            } else {
                if (controller.toSide) {
                    controller.toSpeakIndicator?.stopSpeakerAnimation()
                } else {
                    controller.fromSpeakIndicator?.stopSpeakerAnimation()
                }
                controller.toBinding.ivSpeak.isClickable = true
                controller.fromBinding.ivSpeak.isClickable = true
            }
    }
}
