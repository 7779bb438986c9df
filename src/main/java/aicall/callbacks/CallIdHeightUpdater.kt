package aicall.callbacks

import android.animation.ValueAnimator
import android.view.ViewGroup
import app.binding.AiCallSettingBaseBinding

/**
 * Each frame of the call-id list resize (CallIdLayoutResizer): applies the animated height.
 * Un-merged from aicall.callbacks.LayoutAnimListener (type 0), whose other types are library
 * lambdas.
 */
class CallIdHeightUpdater(
    val first: Any,
    val second: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val params = first as ViewGroup.MarginLayoutParams
        val binding = second as AiCallSettingBaseBinding
        // Expects an Int animator; setting layoutParams again makes the new height take
        // effect.
        params.height = animator.animatedValue as Int
        binding.callIdLayout.layoutParams = params
    }
}
