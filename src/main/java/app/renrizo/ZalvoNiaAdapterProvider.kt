/*
 * Supplies a message adapter over one of the view model's lists, building a new one on each call.
 * Index 0 gives type 2 over localMessages; any other index gives type 1 over remoteMessages.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivity
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel

class ZalvoNiaAdapterProvider(
    private val activity: ZalvoNiaActivity,
    private val index: Int
) : () -> ZalvoNiaMessageAdapter {

    fun createAdapter(): ZalvoNiaMessageAdapter {
        val viewModel = activity.mViewModel as ZalvoNiaActivityViewModel
        return when (index) {
            0 -> ZalvoNiaMessageAdapter(2, viewModel.localMessages, viewModel)
            else -> ZalvoNiaMessageAdapter(1, viewModel.remoteMessages, viewModel)
        }
    }

    override fun invoke(): ZalvoNiaMessageAdapter {
        return createAdapter()
    }
}
