/*
 * Builds two FaceVoiceGreetingTask objects on the activity, with kinds 3 and 4, and passes them
 * with the list and EmptyAction to j_2.K0.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingActivity
import ai.braw.common.model.vmList
import jm.j_2

class FaceVoiceGreetingLoader(
    private val activity: FaceVoiceGreetingActivity,
    private val list: vmList
) {

    fun load() {
        // The kind number picks the task's behaviour, so these two listeners differ only by 3
        // versus 4.
        val positiveListener = FaceVoiceGreetingTask(activity, 3)
        val negativeListener = FaceVoiceGreetingTask(activity, 4)
        j_2.K0(
            activity,
            list,
            EmptyAction,
            positiveListener,
            negativeListener
        )
    }
}
