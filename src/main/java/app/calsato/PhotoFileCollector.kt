/*
 * Awaits one TTS file. A file is added to the shared list, and a copy of the list is posted to
 * ttsState. A null file posts errorMessage to ttsEvent instead.
 */
package app.calsato

import ai.braw.aichat.ui.photo_trans.CalsaToViewModel
import kotlinx.coroutines.Deferred
import java.io.File

internal class PhotoFileCollector(
    private val source: Deferred<File?>,
    private val viewModel: CalsaToViewModel,
    private val errorMessage: String,
    private val files: MutableList<File>,
) {
    suspend fun collect() {
        val file = source.await()
        if (file != null) {
            // The lock keeps each add and the snapshot of the list together when several
            // collectors share it.
            synchronized(files) {
                files.add(file)
                viewModel.ttsState.postValue(files.toList())
            }
        } else {
            viewModel.ttsEvent.postValue(errorMessage)
        }
    }
}
