package runnables

import subscribe.SubscribeBasicAndProActivity

/**
 * Posted to the UI thread by the basic/pro page once its product list has come from the server
 * (kind 6): shows the page's loading dialog while the store query for those products runs;
 * onOrderResult, onPurchaseStarted and onSubscriptionChanged dismiss it.
 */
class ChatDelayedRunnable(
    private val activity: SubscribeBasicAndProActivity,
    private val kind: Int,
) : Runnable {

    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.loading?.show()
    }
}
