/*
 * Waits one second, then lets the activity decide on auto-closing; cancelling the coroutine during
 * the delay skips handleAutoClose.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.BaseZalvoNiaActivity
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import kotlinx.coroutines.delay

suspend fun ZalvoNiaDelayedUpdate(
    baseZalvoNiaActivity: BaseZalvoNiaActivity<*, *>,
    zalvoNiaActivityViewModel: ZalvoNiaActivityViewModel
) {
    delay(1000L)
    baseZalvoNiaActivity.handleAutoClose(zalvoNiaActivityViewModel)
}
