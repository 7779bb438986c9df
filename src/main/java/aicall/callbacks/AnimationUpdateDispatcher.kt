/*
 * Routes each ValueAnimator frame to one target object, choosing the branch by the integer type
 * fixed at construction. The caller must pair target and type to match, because the target is cast
 * unchecked on every frame. Each branch reads the animator's animatedValue or animatedFraction
 * into the target's fields and, in most branches, triggers a redraw.
 */
package aicall.callbacks

import ai.braw.aicall.widget.CallTTSStopView
import ai.braw.common.widget.AICountdownView
import ai.braw.common.widget.CustomCountDownView
import ai.braw.common.widget.VoiceStateView
import android.animation.ValueAnimator
import drawable.proxy.LottieProgressView
import holder.AlphaPaintHolder
import indicator.FadeIndicatorView
import lottie.LottieAnimDrawable
import lottie.ToggleState
import renderer.ProgressRenderer

/**
 * 统一的动画更新监听器，通过 type 区分不同目标
 */
class AnimationUpdateDispatcher(
    val target: Any?,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Type 2 has no branch of its own, so it and any unlisted value reach the else branch and are
     * treated as AlphaPaintHolder.
     */
    companion object {
        const val TYPE_TTS_PROGRESS = 0
        const val TYPE_AI_COUNTDOWN = 1
        const val TYPE_INTERVAL_PROGRESS = 2
        const val TYPE_CUSTOM_COUNTDOWN = 3
        const val TYPE_VOICE_STATE_VIEW = 4
        const val TYPE_LOTTIE_ANIM_DRAWABLE = 5
        const val TYPE_FADE_INDICATOR_VIEW = 6
        const val TYPE_PROGRESS_RENDERER = 7
        const val TYPE_LOTTIE_PROGRESS_VIEW = 8
    }

    /**
     * A null target or one whose class does not match the type makes the cast throw on the first
     * frame.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            TYPE_TTS_PROGRESS -> {
                val self = target as CallTTSStopView
                // Assumes an integer animator; a float animator would make this cast fail.
                val progress = animation.animatedValue as Int
                self.mBinding.progressBar.setProgress(progress)
            }
            TYPE_AI_COUNTDOWN -> {
                val self = target as AICountdownView
                val progress = animation.animatedValue as Float
                self.sweepAngle = progress

                // Maps sweep degrees to whole seconds left, rounding up. Example: totalTime 10 at
                // 180 degrees gives (1 - 0.5) * 10 = 5, plus 1 = 6.
                val newTimeLeft = ((1 - progress / 360) * self.totalTime).toInt() + 1
                if (newTimeLeft != self.currentTime && newTimeLeft > 0) {
                    self.currentTime = newTimeLeft
                }

                // The highlighted flag makes this finishing step run only once, forcing the
                // displayed time to 0.
                if (progress >= 360f && !self.highlighted) {
                    self.highlighted = true
                    self.currentTime = 0
                    self.updateShader()
                }
                self.invalidate()
            }
            TYPE_CUSTOM_COUNTDOWN -> {
                val self = target as CustomCountDownView
                self.sweepAngle = animation.animatedValue as Float
                self.invalidate()
            }
            TYPE_VOICE_STATE_VIEW -> {
                val self = target as VoiceStateView
                if (self.recognizingImage == null) {
                    self.rotationAngle = animation.animatedValue as Float
                    self.invalidate()
                }
            }
            TYPE_LOTTIE_ANIM_DRAWABLE -> {
                val self = target as LottieAnimDrawable
                // Ignores the animator's own value; when not ENABLED, the layer progress comes
                // from progressAnimator instead.
                if (self.updateMode == ToggleState.ENABLED) {
                    self.invalidateSelf()
                } else {
                    self.compositionLayer?.setProgress(self.progressAnimator.currentProgress())
                }
            }
            TYPE_FADE_INDICATOR_VIEW -> {
                val self = target as FadeIndicatorView
                val value = animation.animatedValue as Float
                // Expects values from 0 to 1. For example, 0.5 gives alpha 127.
                self.indicatorDrawable.alpha = (255 * value).toInt()
                self.fadeFraction = value
            }
            TYPE_PROGRESS_RENDERER -> {
                val self = target as ProgressRenderer
                // Uses the fraction rather than the value, so the renderer always gets 0 to 1
                // whatever range the animator was built with.
                self.updateProgress(animation.animatedFraction)
            }
            TYPE_LOTTIE_PROGRESS_VIEW -> {
                val self = target as LottieProgressView
                self.setProgress(animation.animatedFraction)
            }
            else -> {
                val self = target as AlphaPaintHolder
                self.fadeView.alpha = animation.animatedValue as Float
            }
        }
    }
}
