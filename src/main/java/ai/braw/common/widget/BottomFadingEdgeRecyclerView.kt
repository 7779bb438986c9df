/*
 * RecyclerView that fades only its bottom edge, reporting zero strength for the top fade.
 */
package ai.braw.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class BottomFadingEdgeRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs){
    override fun getTopFadingEdgeStrength(): Float {
        return 0f
    }
}
