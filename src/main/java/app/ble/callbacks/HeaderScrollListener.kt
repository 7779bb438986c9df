/*
 * Recomputes MeFragment2's header from scrollY on each scroll change, setting the blur view's
 * alpha and offset, thirdLayout's scale, seventhText's start margin and secondLayout's offset. No
 * state is kept between calls, so every value derives from scrollY and the page's sizing fields.
 */
package app.ble.callbacks

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.math.MathUtils

/**
 * 作为 MeFragment2 的 header ScrollChangeListener 的载体对象。
 */
class HeaderScrollListener(private val page: MeFragment2) : View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val maxAlpha = page.maxAlpha
        val spacing = page.spacing
        val bigAvatarSize = page.bigAvatarSize
        // (alpha, 文字起始边距)
        val compatCardOffset = if (scrollY < 50) {
            Pair(0, spacing)
        } else if (scrollY > bigAvatarSize) {
            Pair(maxAlpha, (spacing * 0.2f).toInt())
        } else {
            // Between 50 and bigAvatarSize both values change linearly: with bigAvatarSize 250,
            // maxAlpha 255, spacing 100 and scrollY 150, alpha is 153 and the margin is (1 -
            // 100/200 * 0.8) * 100 = 60, reaching spacing * 0.2 at bigAvatarSize.
            Pair(
                (scrollY.toFloat() / bigAvatarSize * maxAlpha).toInt(),
                ((1.0f - (scrollY - 50).toFloat() / (bigAvatarSize - 50) * 0.8f) * spacing).toInt()
            )
        }
        val intValue = (compatCardOffset.first as Number).toInt()
        val offset = (compatCardOffset.second as Number).toInt()

        // 1. 导航栏的透明度概算（alpha ： 50px下0, 超过bigAvatarSize变最大...）
        page.mBinding.blurView.setAlpha(intValue.toFloat() / page.maxAlpha)

        // 2. 顶部模糊背景随滑动沿y轴平移
        page.mBinding.blurView.setTranslationY(scrollY.toFloat())

        // 3. 根据滑动把ConstraintLayout缩小
        val min = 1.0f - MathUtils.clamp(scrollY.toFloat() / page.bigAvatarSize, 0.0f, page.dimFactor)
        val dimFactor = page.dimFactor
        // This equals dimFactor * (2 - clamped ratio): with dimFactor 0.5 the scale is 1.0 at
        // scrollY 0 and stops at 0.75 once scrollY reaches half of bigAvatarSize.
        val scale = (min * dimFactor) + dimFactor
        page.mBinding.thirdLayout.setPivotX(page.avatarSize)
        val view = page.mBinding.thirdLayout
        view.setScaleX(scale)
        view.setScaleY(scale)

        // 4. 根据滑动重设文字的起始边距
        val layoutParams = page.mBinding.seventhText.getLayoutParams()
        val params = layoutParams as ConstraintLayout.LayoutParams
        params.setMarginStart(offset)
        page.mBinding.seventhText.setLayoutParams(params)

        // 5. 滑过阈值后第二个布局随滑动平移
        if (scrollY >= page.bigAvatarSize) {
            // Past the threshold the layout moves by the excess, so scrollY 300 with bigAvatarSize
            // 250 gives 50.
            page.mBinding.secondLayout.setTranslationY((scrollY - page.bigAvatarSize).toFloat())
        } else {
            page.mBinding.secondLayout.setTranslationY(0.0f)
        }
    }
}
