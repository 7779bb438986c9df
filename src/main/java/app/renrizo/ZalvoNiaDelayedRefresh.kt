/*
 * Suspends for one second, then calls the activity's handleAutoCloseTransing with the view model.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.BaseZalvoNiaActivity
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import kotlinx.coroutines.delay

class ZalvoNiaDelayedRefresh(
    private val activity: BaseZalvoNiaActivity<*, *>,
    private val model: ZalvoNiaActivityViewModel
) {

    suspend fun refresh() {
        // Cancelling the coroutine during this wait skips the call below.
        delay(1000L)
        activity.handleAutoCloseTransing(model)
    }
}
