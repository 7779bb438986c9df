/*
 * Index 0 records a "copy" export event and returns Unit. Any other index returns a
 * TransResultAdapter that wraps a new index-0 action.
 */
package app.calsato

import ai.braw.aichat.ui.photo_trans.CalsaToViewModel

internal class PhotoTextCopyAction(
    private val host: CalsaToResultDialog,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> {
            CalsaToViewModel.trackLocalTransExport("copy", "photo_text_word")
            Unit
        }
        else -> TransResultAdapter(PhotoTextCopyAction(host, 0))
    }
}
