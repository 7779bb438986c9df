/*
 * Applies each frame of a ValueAnimator to one view, as background alpha for kinds 0 and 1 or as
 * layout height for the others.
 */
package app.transitions

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import scopes.ViewModelScopes

/**
 * Kinds 0 and 1 fade the view's background in, other kinds animate the view's height.
 */
class ViewAnimUpdater(val kind: Int, val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (this.kind) {
            0 -> {
                // The color comes from ViewModelScopes.largerConfig and falls back to black when
                // the config or its color is null; only its RGB bits are kept.
                var color = ViewModelScopes.largerConfig?.backgroundColor
                if (color == null) {
                    color = Color.BLACK
                }
                // The animated fraction becomes the alpha channel of the background color
                val alpha = (animation.getAnimatedValue() as Float * 255).toInt().coerceIn(0, 255)
                // Fraction 0.5 gives alpha 127, so black becomes 0x7F000000; the clamp keeps
                // values outside 0..1 from spilling into other bits.
                view.setBackgroundColor((alpha shl 24) + (color and 0xffffff))
            }
            1 -> {
                var color = ViewModelScopes.largerConfig?.backgroundColor
                if (color == null) {
                    color = Color.BLACK
                }
                val alpha = (animation.getAnimatedValue() as Float * 255).toInt().coerceIn(0, 255)
                view.setBackgroundColor((alpha shl 24) + (color and 0xffffff))
            }
            2 -> {
                var laya = view.layoutParams
                // These kinds expect the animator to produce Int values, and assigning
                // layoutParams again makes the view request a new layout.
                laya.height = animation.getAnimatedValue() as Int
                view.layoutParams = laya
            }
            else -> {
                var laya = view.layoutParams
                laya.height = animation.getAnimatedValue() as Int
                view.layoutParams = laya
            }
        }
    }
}
