/*
 * Builds a new animator each call that runs from 0.3 to 1 over 500 ms and returns it untyped.
 */
package aicall.callbacks

import android.animation.ValueAnimator

object PulseAnimatorFactory : Function0<Any> {

    override fun invoke(): Any {
        return ValueAnimator.ofFloat(0.3f, 1f).apply { setDuration(500) }
    }
}
