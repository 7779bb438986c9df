/*
 * Stores the session's latest remote transcript item, then hands it on for keyword translation.
 */
package app.callbacks2

class InsertRemoteTranscriptAction(
    private val session: AICallSpeechRecognize
) {
    suspend fun execute() {
        val c = session.callingViewModel
        // Throws a NullPointerException if no remote item has been recorded yet.
        val lastRemoteItem = session.lastRemoteItem!!
        val id = c.callDao.insertCallTranscript(lastRemoteItem)
        // The id is set first, so translateKeyword receives the item with its stored id.
        lastRemoteItem.id = id
        session.callingViewModel.translateKeyword(lastRemoteItem)
    }
}
