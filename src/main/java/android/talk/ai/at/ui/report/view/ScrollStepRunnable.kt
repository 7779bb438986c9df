package android.talk.ai.at.ui.report.view

import java.lang.ref.WeakReference

/**
 * One auto-scroll step of a [ScrollLoopRecyclerView] (kind 6 of the shrinker-merged
 * app.task.TaskRunnable, moved here). The view is held through a WeakReference so that the pending
 * step does not keep it alive.
 */
class ScrollStepRunnable(myScrView: ScrollLoopRecyclerView) : Runnable {
    private val arg = WeakReference(myScrView)

    override fun run() {
        val loopRun = arg.get() ?: return
        // Each tick scrolls 3 px on both axes and reposts itself after 10 ms, about 300 px
        // per second. This repeats until canScroll or isAutoScroll turns false.
        if (loopRun.canScroll && loopRun.isAutoScroll) {
            loopRun.scrollBy(3, 3)
            loopRun.postDelayed(loopRun.scrollRunnable, 10L)
        }
    }
}
