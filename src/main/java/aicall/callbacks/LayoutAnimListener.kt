/*
 * Per-frame animator listener chosen by type: type 1 passes the current animated value, widened
 * from Float to Double, to ZoomPanOptions through AnimationConfig.applyUpdate. Any other type
 * invalidates the parent view of the held target's d, so the parent redraws on each frame.
 */
package aicall.callbacks

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import app.animation.model.AnimationConfig
import app.animation.model.ZoomPanOptions
import app.binding.AiCallSettingBaseBinding
import app.versioning.ObjectHolder

class LayoutAnimListener(
    val first: Any,
    val type: Int,
    val second: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            1 -> {
                val spec = first as AnimationConfig
                val update = second as ZoomPanOptions
                spec.applyUpdate(
                    androidx.emoji2.text.c_2.y {
                        // animatedValue must be a Float here, or the cast throws.
                        update.onAnimatedValue((animator.animatedValue as Float).toDouble())
                    }
                )
                return
            }

            else -> {
                val target = (first as ObjectHolder).target as k6.q0_2
                val parent = target.d.parent as View
                parent.invalidate()
                return
            }
        }
    }
}
