/*
 * Fades the source text by copying each animated float to its alpha, and swaps the view's content
 * on the first frame whose value rises above the previous frame's.
 */
package aicall.callbacks

import ai.braw.aicall.widget.PreIntentTranslateBottomView
import ai.braw.aicall.widget.sourceText
import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

class AlphaAnimationListener(
    val view: PreIntentTranslateBottomView,
    val preValue: Ref.FloatRef,
    val hasChangeValue: Ref.BooleanRef
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        view.mBinding.sourceText.alpha = value
        // E.g. values 1.0, 0.4, 0.0, 0.3 switch at 0.3, and only once while hasChangeValue stays
        // true.
        if (value > preValue.element && !hasChangeValue.element) {
            hasChangeValue.element = true
            // 至此可切换，交换内容了
            view.switchContent()
        }
        preValue.element = value
    }
}
