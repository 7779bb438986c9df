/*
 * Drives a sliding transition from a ValueAnimator's integer value. Each update pulls the given
 * layout by a negative end margin and the owner's otherLayout by a negative start margin, so both
 * move together while keeping width endValue.
 */
package aicall.callbacks

import ai.braw.aicall.widget.AiCallSettingNewCalling
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

class LayoutSlideListener(
    val showing: Boolean,
    val endValue: Int,
    layout: ConstraintLayout,
    val owner: AiCallSettingNewCalling,
    val layoutParams: ViewGroup.MarginLayoutParams,
    val contentLayoutParams: ViewGroup.MarginLayoutParams
) : ValueAnimator.AnimatorUpdateListener {
    val layout : View = layout

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val intValue = animator.animatedValue as Int
        if (!showing && intValue == endValue) {
            // 根据动画进度设置布局的可见性
            layout.visibility = View.VISIBLE
            owner.mBinding.otherLayout.visibility = View.VISIBLE
        }


        // 根据动画进度设置布局的宽度和边距
        layoutParams.marginEnd = -intValue
        layoutParams.width = endValue
        layout.layoutParams = layoutParams


        contentLayoutParams.width = endValue
        // With endValue 300 and value 100, layout's marginEnd is -100 and otherLayout's
        // marginStart is -200, so the two offsets always sum to -endValue.
        contentLayoutParams.marginStart = -(endValue - intValue)

        // 应用布局变化
        owner.mBinding.otherLayout.layoutParams = contentLayoutParams


        // 动画值为 1 时显示布局
        if (showing && intValue == 1) {
            layout.visibility = View.VISIBLE
            owner.mBinding.otherLayout.visibility = View.VISIBLE
        }
    }
}
