package app.brarimex

import kotlin.jvm.internal.j_2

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
            val recyclerView = splitScreenDialog.binding.localRecyclerView
            j_2.r(recyclerView)
        } else {
            val recyclerView2 = splitScreenDialog.binding.remoteRecyclerView
            j_2.r(recyclerView2)
        }
    }
}
