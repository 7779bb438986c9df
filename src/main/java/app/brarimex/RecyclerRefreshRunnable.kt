package app.brarimex

import app.util.scrollToBottom

/**
 * Scrolls the split-screen dialog's local (0) or remote list to its end.
 */
internal class RecyclerRefreshRunnable(
    private val splitScreenDialog: ZalvoNiaSplitScreenDialog,
    private val requestType: Int
) : Runnable {
    override fun run() {
        // Any requestType other than 0, not only 1, selects the remote list.
        if (requestType == 0) {
            val recyclerView = splitScreenDialog.binding.localList
            recyclerView.scrollToBottom()
        } else {
            val recyclerView2 = splitScreenDialog.binding.remoteList
            recyclerView2.scrollToBottom()
        }
    }
}
