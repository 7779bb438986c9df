package app.callbacks2

import app.guide.GuideStep3Fragment
import app.util.SubscriptionViewHelper

/**
 * Fades the bottom tips of the third guide page in (posted 250 ms after its title, see
 * UiActionLambda case 24); un-merged from aicall.callbacks.DispatchRunnable (kind 3).
 */
class GuideStep3TipsReveal(val fragment: GuideStep3Fragment) : Runnable {

    override fun run() {
        val binding = this.fragment
        val fragment = binding.binding.bottomTips
        SubscriptionViewHelper.fadeSlideIn(fragment, 500L, 0)
    }
}
