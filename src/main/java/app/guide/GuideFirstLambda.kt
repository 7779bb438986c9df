/*
 * Runs one step of an entrance sequence on GuideFirstActivity's views, chosen by index, and passes
 * a new instance with a lower index to SubscriptionViewHelper as the completion callback.
 */
package app.guide

import ai.braw.aiphone.guide.GuideFirstActivity
import app.di.BooleanConstants
import app.util.SubscriptionViewHelper

// Chains the entrance animations: each step starts the step with the next lower index when it finishes.
class GuideFirstLambda(private val activity: GuideFirstActivity, private val index: Int) :
    () -> Unit {
    /**
     * Any index other than 0, 1 or 2 starts the whole chain: 5 animates formLayout, then 2
     * loginButton, 1 titleText, 0 hintText.
     */
    override operator fun invoke(): Unit = when (index) {
        0 -> SubscriptionViewHelper.fadeIn(activity.binding.hintText)
        1 -> {
            // With SHOW_GOOGLE_LOGIN false the chain stops here, so neither titleText nor hintText
            // gets its animation.
            if (BooleanConstants.SHOW_GOOGLE_LOGIN) {
                SubscriptionViewHelper.fadeSlideUp(
                    activity.binding.titleText,
                    GuideFirstLambda(activity, 0)
                )
            } else Unit
        }
        2 -> SubscriptionViewHelper.scaleIn(
            activity.binding.loginButton,
            GuideFirstLambda(activity, 1)
        )
        else -> SubscriptionViewHelper.fadeSlideUp(
            activity.binding.formLayout,
            GuideFirstLambda(activity, 2))
    }
}
