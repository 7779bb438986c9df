package ai.braw.aicall.widget

/**
 * The redraw loop of one CircularBorderView (its redrawTask); un-merged from
 * aicall.callbacks.DispatchRunnable (kind 0).
 */
class CircularBorderRedraw(val view: CircularBorderView) : Runnable {

    override fun run() {
        val dayStatsViewModel = this.view
        // Cycles 0 to 4, then wraps: 3, 4, 0, 1.
        dayStatsViewModel.segmentCount = if (dayStatsViewModel.segmentCount < 4) dayStatsViewModel.segmentCount + 1 else 0
        dayStatsViewModel.invalidate()
        // This reposts itself every 300 ms and keeps running until it is removed from
        // refreshHandler.
        dayStatsViewModel.refreshHandler.postDelayed(this, 300L)
    }
}
