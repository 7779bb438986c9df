package app.aicall.ui

import ai.braw.aicall.db.AICallNote
import ai.braw.aicall.ui.CallAiViewModel

suspend fun insertCallNoteCoroutine(note: AICallNote, viewModel: CallAiViewModel, onSaved: () -> Unit) {
    // The generated id is set before the note joins chatHistory, so the listed note carries it.
    val noteId = viewModel.getCallDao().insertCallNote(note)
    note.setId(noteId)
    viewModel.chatHistory.add(note)
    android.gov.nist.core.a_2.v(viewModel.chatHistory.size, viewModel.scrollPosition)
    onSaved()
}
