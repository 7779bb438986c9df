/*
 * Waits for a synthesized audio file. A file is appended to the shared list, and a snapshot of the
 * list is published as TTS state. A null result publishes the given error text as a TTS event
 * instead.
 */
package app.calsato

import ai.braw.aichat.ui.photo_trans.CalsaToViewModel
import kotlinx.coroutines.Deferred
import java.io.File

suspend fun loadImageCoroutine(
    action: Deferred<File?>,
    viewModel: CalsaToViewModel,
    ttsError: String,
    m3ueFiles: MutableList<File>
) {
    val file = action.await()
    if (file != null) {
        // The lock keeps the add and the snapshot together against other callers holding the same
        // list.
        synchronized(m3ueFiles) {
            m3ueFiles.add(file)
            // Force state update by creating new list
            viewModel.ttsState.value = m3ueFiles.toList()
        }
    } else {
        viewModel.ttsEvent.value = ttsError
    }
}
