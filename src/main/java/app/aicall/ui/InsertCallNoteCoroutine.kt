/*
 * Inserts the note through the DAO and stores the returned id on it. Then it appends the note to
 * chat history, posts the new size as the scroll position and calls onSaved.
 */
package app.aicall.ui

import ai.braw.aicall.db.AICallNote
import ai.braw.aicall.ui.CallAiViewModel

suspend fun insertCallNoteCoroutine(note: AICallNote, viewModel: CallAiViewModel, onSaved: () -> Unit) {
    val noteId = viewModel.callDao.insertCallNote(note)
    note.id = noteId
    (viewModel.chatHistory as MutableList<Any?>).add(note)
    viewModel.scrollPosition.postValue(viewModel.chatHistory.size)
    onSaved()
}
