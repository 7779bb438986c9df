/*
 * Builds a four-tab horizontal bar whose last tab, the Me tab, can carry a red dot and sends
 * analytics events when chosen. init decides the dot from the user's state and a stored count,
 * inflates one child per homeItems entry in order, and selects tab 0. setItemSelect calls the
 * listener first, recolours every tab, and for the last index hides the dot and tracks events.
 * indexOfFragment and getCallFragmentInstance find tabs by the type of their page.
 */
package ai.braw.aiphone.widget

import app.callrecord.AiCallRecordFragment
import ai.braw.aichat.ui.InBoxFragment
import ai.braw.aichat.ui.view.MeFragment
import ai.braw.common.base.app.BaseApplication
import app.analytics.EventRouter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.aiphone.secondphonenumber.R
import app.home.HomeItem
import app.ble.callbacks.MeFragment2
import app.util.dataStore
import app.util.getColorRes
import app.util.getPreference
import app.util.getStringRes
/**
 * 底部导航按钮
 */
class AIBottomNavigationViewUpDown @SuppressLint("RestrictedApi") @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val NO_SELECTION = 0
    }

    private var onItemSelectedListener: ((Int)->Unit)? = null
    var showMeDot = false // 是否显示红点
    /**
     * Order sets the tab indices: call is 0, face-to-face is 1 with a plain Fragment, inbox is 2
     * and Me is 3. All pages are created with the view.
     */
    var homeItems: Array<HomeItem> = arrayOf(
        HomeItem(
            R.drawable.tab_call_s, R.drawable.tab_call_u, AiCallRecordFragment(), getStringRes(R.string.str_call_btn)
        ),
        HomeItem(
            R.drawable.tab_conversation_s, R.drawable.tab_conversation_u, Fragment(), getStringRes(R.string.face_to_face)
        ),
        HomeItem(
            R.drawable.tab_inbox_s, R.drawable.tab_inbox_u,
            InBoxFragment(), resources.getString(R.string.inbox)
        ),
        HomeItem(
            R.drawable.tab_number_s,
            R.drawable.tab_number_u,
            MeFragment2(),
            getStringRes(
                R.string.me
            )
        )
    )

    /**
     * isInstance also matches subclasses; with the array above, AiCallRecordFragment gives 0, and
     * a class that no page matches gives -1.
     */
    fun indexOfFragment(c : Class<out Fragment>) : Int{
        for (index in homeItems.indices){
            if (c.isInstance(homeItems[index].page)){
                return index
            }
        }
        return -1
    }

    fun getCallFragmentInstance() : AiCallRecordFragment{
        // Throws if no page is an AiCallRecordFragment; with the current array it returns the page
        // at index 0.
        return homeItems.firstOrNull { it.page is AiCallRecordFragment }!!.page as AiCallRecordFragment
    }

    fun setItemSelect(index: Int) {
        onItemSelectedListener?.invoke(index)
        // This read throws for an index outside 0 to 3, after the listener has already been called
        // and before any tab changes.
        homeItems[index]
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            val txtTitle = childAt.findViewById<TextView>(R.id.text)
            val img = childAt.findViewById<ImageView>(R.id.img)
            if (i == index) {
                childAt.isSelected = true
                img.setImageResource(homeItems[i].chooseIcon)
                txtTitle.setTextColor(getColorRes(R.color.text_main))
            } else {
                childAt.isSelected = false
                img.setImageResource(homeItems[i].icon)
                txtTitle.setTextColor(getColorRes(R.color.color_73FFFFFF))
            }
        }
        // Only the last tab, Me, runs this block, so the initial setItemSelect(0) in init sends no
        // events.
        if (index == homeItems.size - 1){
            // 切换到Me
            // 红点不显示
            val dot = this.children.last().findViewById<ImageView>(R.id.img_dot)
            dot.visibility = GONE
            // 事件打点
            val fragment = homeItems[index].page as? MeFragment
            fragment?.shouldCheckOnResume = true
            EventRouter.instance.trackSimpleEvent("psub_enter_show", null)
            EventRouter.instance.trackSimpleEvent("me_tab_show", mapOf("plan" to
                    if (BaseApplication.instance.user.apPls?.isEmpty()!!) ""
                    else BaseApplication.instance.user.apPls?.get(0)?.apProdId))
        }
    }

    init {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        val user = BaseApplication.instance.user
        // The dot shows only when the number is not marked expired (null counts as not expired),
        // the login is not Google, no local number is stored and the stored count is 0, which is
        // also its default when absent.
        if ((user.currentNumberExpired != true)
            && (!user.isGoogleLogin())
            && user.localNumber.isEmpty()) {
            val dataStore = BaseApplication.instance.dataStore
            val todayCount = dataStore.getPreference("showMeFragmentPageCount",0)
            if (todayCount == 0){
                showMeDot = true
            }
        }
        removeAllViews()
        val param = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        param.weight = 1f

        val lastItem = homeItems.last()

        for (i in homeItems.indices){
            //加载子view
            var convertView = inflate(getContext(), R.layout.home_navigation_up_down, null)
            convertView.layoutParams = param
            convertView.setOnClickListener { setItemSelect(i) }
            var txtTitle = convertView.findViewById<TextView>(R.id.text)
            txtTitle.text = homeItems[i].title

            val img = convertView.findViewById<ImageView>(R.id.img)
            img.setImageResource(homeItems[i].icon)

            // Only the last child, the Me tab, gets its dot set from showMeDot.
            if (i == homeItems.size-1){
                val dot = convertView.findViewById<ImageView>(R.id.img_dot)
                dot.visibility = if (showMeDot) VISIBLE else GONE
            }
            addView(convertView)
        }
        setItemSelect(0)
    }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        onItemSelectedListener = listener
    }

}
