package app.dialog

import android.animation.ValueAnimator

/**
 * Hands each animated Int value to [target] (a (Int) -> Unit, may be null). Un-merged from
 * aicall.callbacks.AnimationUpdateDispatcher (TYPE_INTERVAL_PROGRESS = 2).
 */
class IntValueUpdateListener(
    val target: Any?
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        @Suppress("UNCHECKED_CAST")
        val listener = target as ((Int) -> Unit)?
        listener?.invoke(animation.animatedValue as Int)
    }
}
