/*
 * Waits one second, then asks the activity to run handleAutoClose with the given view model.
 */
package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.BaseZalvoNiaActivity
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import kotlinx.coroutines.delay

suspend fun delayedActivityRefresh(activity: BaseZalvoNiaActivity<*, *>, model: NewZalvoNiaViewModel) {
    delay(1000L)
    activity.handleAutoClose(model)
}
