package app.guide

import app.guide.GuideNumberFragment
import app.util.SubscriptionViewHelper

/**
 * Fades in the number guide page's title and first description
 * (kind 25 of the shrinker-merged app.callbacks2.UiActionLambda, moved here).
 */
class GuideTitleFadeInAction(val payload: Any?) : () -> Any {
    override fun invoke(): Any {
        return run {
                val fragment = payload as GuideNumberFragment
                SubscriptionViewHelper.fadeIn(fragment.binding.tvAniDesc1, 500L)
                SubscriptionViewHelper.fadeIn(fragment.binding.tvTitle1, 500L)
                Unit
        }
    }
}
