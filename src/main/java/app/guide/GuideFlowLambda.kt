/*
 * Runs one step of WelcomeFragment's entrance flow, chosen by index: 0 animates the footer and
 * then runs step 2, while 1 and any other value post a GuideAnimRunnable after a delay.
 */
package app.guide

import android.os.Handler

class GuideFlowLambda(private val fragment: WelcomeFragment, private val index: Int) :
    kotlin.jvm.functions.Function0<Unit> {
    override operator fun invoke() {
        when (index) {
            0 -> fragment.animateEntrance(
                viewToAnimate = fragment.binding.footerLayout,
                0.5f,
                1.0f,
                0.0f,
                1.0f,
                1000L,
                { GuideFlowLambda(fragment, 2).invoke() })
            // The no-argument Handler uses the calling thread's looper; the delay is 1500 ms for
            // index 1 and 1000 ms for other indexes.
            1 -> Handler().postDelayed({ GuideAnimRunnable(fragment, 0).run() }, fragment.animationDuration)
            else -> Handler().postDelayed({ GuideAnimRunnable(fragment, 1).run() }, fragment.animationDuration - 500)
        }
    }
}
