/*
 * Builds a horizontal bar with one equally wide tab per homeItems entry and tracks which tab is
 * selected. init inflates one child per item in array order, so child index equals item index, and
 * then selects tab 0. setItemSelect reports the index to the listener first, then restyles every
 * child.
 */
package ai.braw.aiphone.widget

import app.callrecord.AiCallRecordFragment
import ai.braw.aichat.ui.InBoxFragment
import ai.braw.aichat.ui.view.MeFragment
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.aiphone.secondphonenumber.R
import app.home.HomeItem
import app.util.SubscriptionViewHelper
import app.util.getStringRes
/**
 * 底部导航按钮
 */
class AIBottomNavigationView @SuppressLint("RestrictedApi") @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var onItemSelectedListener: ((Int) -> Unit)? = null

    /**
     * Array order sets tab indices 0 to 2, and each fragment is created when the view is
     * constructed.
     */
    var homeItems: Array<HomeItem> = arrayOf(
        HomeItem(
            R.drawable.tab_inbox_s, R.drawable.tab_inbox_u, InBoxFragment(), resources.getString(R.string.inbox)
        ),
        HomeItem(
            R.drawable.tab_call_s, R.drawable.tab_call_u, AiCallRecordFragment(), getStringRes(R.string.str_call_btn)
        ),
        HomeItem(
            R.drawable.tab_number_s,
            R.drawable.tab_number_u,
            MeFragment(),
            getStringRes(R.string.number)
        )
    )

    /**
     * An index outside the child range still reaches the listener but leaves every tab unselected,
     * each showing its plain icon.
     */
    fun setItemSelect(index: Int) {
        onItemSelectedListener?.invoke(index)
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            val txtTitle = childAt.findViewById<TextView>(R.id.text)
            val img = childAt.findViewById<ImageView>(R.id.img)
            if (i == index) {
                childAt.isSelected = true
                img.setImageResource(homeItems[i].chooseIcon)
                // tab 切换字体上下动画
                SubscriptionViewHelper.fadeSlideIn(txtTitle)
                // Only the selected tab's title and icon are animated in; every other tab's title
                // is set to GONE below.
                SubscriptionViewHelper.fadeSlideIn(img, 200)
            } else {
                childAt.isSelected = false
                img.setImageResource(homeItems[i].icon)
                txtTitle.visibility = View.GONE
            }
        }
    }

    init {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        removeAllViews()
        // Width 0 with weight 1 gives each tab an equal share of the bar; this one params object
        // is shared by every child.
        val param = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        param.weight = 1f
        for (i in homeItems.indices) {
            // 加载子view
            val convertView: View =
                inflate(getContext(), R.layout.home_navigation, null)
            convertView.layoutParams = param
            convertView.setOnClickListener { setItemSelect(i) }
            val txtTitle = convertView.findViewById<TextView>(R.id.text)
            txtTitle.text = homeItems[i].title
            val img = convertView.findViewById<ImageView>(R.id.img)
            img.setImageResource(homeItems[i].icon)
            addView(convertView)
        }
        // The listener is still null here, since its setter can only run after construction, so
        // the initial selection of tab 0 is not reported.
        setItemSelect(0)
    }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        onItemSelectedListener = listener
    }

    companion object {
        const val NO_SELECTION = 0;
    }
}
