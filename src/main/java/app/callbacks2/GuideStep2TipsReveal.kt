package app.callbacks2

import app.guide.GuideStep2Fragment
import app.util.SubscriptionViewHelper

/**
 * Fades the bottom tips of the second guide page in (posted 250 ms after its title, see
 * UiActionLambda case 23); un-merged from aicall.callbacks.DispatchRunnable (kind 2).
 */
class GuideStep2TipsReveal(val fragment: GuideStep2Fragment) : Runnable {

    override fun run() {
        val binding = this.fragment
        val fragment = binding.binding.bottomTips
        SubscriptionViewHelper.fadeSlideIn(fragment, 500L, 0)
    }
}
