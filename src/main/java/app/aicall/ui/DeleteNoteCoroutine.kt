/*
 * Suspends while the view model's callDao deletes the given note.
 */
package app.aicall.ui

import ai.braw.aicall.db.AICallNote
import ai.braw.aicall.ui.CallAiViewModel

class DeleteNoteCoroutine(val viewModel: CallAiViewModel, val note: AICallNote) {

    suspend operator fun invoke() {
        viewModel.callDao.delete(note)
    }
}
