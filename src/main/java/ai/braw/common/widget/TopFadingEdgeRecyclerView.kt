/*
 * An EmptySpaceClickRecyclerView whose bottom fading edge strength is always zero, so only the top
 * edge fades.
 */
package ai.braw.common.widget

import android.content.Context
import android.util.AttributeSet

class TopFadingEdgeRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : EmptySpaceClickRecyclerView(context, attrs) {

    // 禁用底部渐变
    override fun getBottomFadingEdgeStrength(): Float = 0f
}
