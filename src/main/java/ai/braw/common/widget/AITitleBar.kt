/*
 * Provides a top bar inflated from common_title_bar, with a back icon or left text, a centered
 * title, and a right text button or icon. init reads the attributes once and applies them through
 * the public setters, then may swap the title or right container's contents for custom layouts.
 * Right clicks go to onRightClickListener. Back clicks go to onBackClickListener, or, when it is
 * null and the context is an Activity, to onBackPressed. The right text and right icon exclude
 * each other: showing one hides the other.
 */
package ai.braw.common.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.util.setOnClick
import com.aiphone.secondphonenumber.R

class AITitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /** 左上角返回按钮 */
    private val ivBack: ImageView
    /** 左侧文字 */
    private val tvLeft: TextView
    /** 主标题 */
    private val tvTitle: TextView
    /** 标题容器（文字） */
    private val flTitleContainer: FrameLayout
    /** 右侧文字按钮 */
    val tvRight: TextView
    /** 右侧图标按钮 */
    val ivRight: ImageView
    /** 右侧容器（图标） */
    private val flRightContainer: FrameLayout
    /**
     * The handlers read this field at click time, not in init, so assigning it after construction
     * still takes effect; null falls back to the Activity's onBackPressed.
     */
    var onBackClickListener: (() -> Unit)? = null
    var onRightClickListener: (() -> Unit)? = null

    val titleCustomLayout: FrameLayout
        get() = flTitleContainer
    val centerTitleView: TextView
        get() = tvTitle
    val rightCustomLayout: FrameLayout
        get() = flRightContainer

    init {
        // 不允许子控件裁剪
        setClipChildren(false)
        val view = LayoutInflater.from(context).inflate(R.layout.common_title_bar, this, true)
        val root_title: ConstraintLayout = view.findViewById(R.id.root_title)
        val topView: View = view.findViewById(R.id.top_view)
        // 返回图标
        ivBack = findViewById(R.id.ivBack)
        // 标题左侧字体
        tvLeft = findViewById(R.id.tvLeft)
        // 标题文字
        tvTitle = findViewById(R.id.tvTitle)
        // 标题 FrameLayout
        flTitleContainer = findViewById(R.id.flTitleContainer)
        // 标题右侧文字
        tvRight = findViewById(R.id.tvRight)
        // 标题右侧图标
        ivRight = findViewById(R.id.ivRight)
        // FrameLayout 容器
        flRightContainer = findViewById(R.id.flRightContainer)
        // Both right views share one handler that reads onRightClickListener when clicked, so a
        // click does nothing while it is null.
        tvRight.setOnClick { onRightClickListener?.invoke() }
        ivRight.setOnClick { onRightClickListener?.invoke() }
        // 获取自定义属性集
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AITitleBar)
        // 首先，提取所有的属性值
        // xml 文件中设置的返回按钮图标
        val iconBack = typedArray.getResourceId(R.styleable.AITitleBar_ai_back_icon, R.drawable.ic_nav_back)
        // 左上角的标题，与返回按钮共用位置
        val textLeftId = typedArray.getResourceId(R.styleable.AITitleBar_ai_left_text, -1)
        // title 字符串的 id
        val titleTextId = typedArray.getResourceId(R.styleable.AITitleBar_ai_title_text, -1)
        // 标题区域的自定义布局
        val titleCustomViewId = typedArray.getResourceId(R.styleable.AITitleBar_ai_title_custom_layout, -1)
        // 标题右侧文字按钮
        val rightTextId = typedArray.getResourceId(R.styleable.AITitleBar_ai_right_text, -1)
        // 右侧图标按钮
        val rightIconId = typedArray.getResourceId(R.styleable.AITitleBar_ai_right_icon, -1)
        // 右侧容器背景
        val rightFLBackgroundId = typedArray.getResourceId(R.styleable.AITitleBar_ai_right_bg, -1)
        // 右侧文字按钮初始是否可点击
        val rightTextInitialSelectableValue = typedArray.getBoolean(R.styleable.AITitleBar_ai_right_text_enable, true)
        // 右侧文字按钮颜色
        var rightColor = typedArray.getResourceId(R.styleable.AITitleBar_ai_right_text_tint, -1)
        // 右侧容器的自定义布局
        val rightCustomViewId = typedArray.getResourceId(R.styleable.AITitleBar_ai_right_custom_layout, -1)
        // 主标题字体是否加粗
        val isShowBoldTitle = typedArray.getBoolean(R.styleable.AITitleBar_ai_title_bold, false)
        // 获取到属性值之后，赋值给控件

        if (textLeftId != -1) {
            // 设置标题前面的文字
            setLeftText(context.getString(textLeftId))
        } else {
            // 左上角的返回按钮图标
            setBackIcon(iconBack)
            // Without ai_left_text, the back icon is shown and the left text hidden; the icon is
            // ic_nav_back unless ai_back_icon is given.
            tvLeft.visibility = View.GONE
            ivBack.visibility = View.VISIBLE
            // If no listener is set and the context is not an Activity, for example a
            // ContextWrapper, the click does nothing.
            ivBack.setOnClickListener {
                val onBackClick = onBackClickListener
                if (onBackClick != null) {
                    onBackClick.invoke()
                } else {
                    (context as? Activity)?.onBackPressed()
                }
            }
        }
        // Bold is applied only together with a title string from XML; ai_title_bold alone has no
        // effect.
        if (titleTextId != -1) {
            // 设置主标题文字
            setTitleText(context.getString(titleTextId))
            // 如果文字模式是加粗
            if (isShowBoldTitle) {
                // 文字加粗
                setTitleBold(true)
            }
        }
        // The right text takes precedence: when both ai_right_text and ai_right_icon are set, only
        // the text is shown and the icon attribute is ignored.
        if (rightTextId != -1) {
            // 右侧出现文字按钮
            setRightText(context.getString(rightTextId), rightTextInitialSelectableValue)
        } else {
            // 右侧出现图标按钮
            if (rightIconId != -1) {
                setRightIcon(rightIconId)
            }
        }
        // 设置右侧文字按钮的颜色
        if (rightColor != -1) {
            // This runs after setRightText, so a tint resource overrides the white or hint color
            // that the enable flag chose.
            setRightTextColor(rightColor)
        }
        // 设置右侧容器背景
        if (rightFLBackgroundId != -1) {
            setRightBackground(rightFLBackgroundId)
        }
        // 标题区域的自定义布局
        if (titleCustomViewId != -1) {
            // Any views the inflated bar layout placed in the container are cleared before the
            // custom view is added.
            flTitleContainer.removeAllViews();
            // The view is inflated against the container but not attached, so its XML root layout
            // params are dropped and replaced by the centered wrap_content params below.
            var customView: View = LayoutInflater.from(context).inflate(titleCustomViewId, flTitleContainer, false);
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.CENTER;
            flTitleContainer.addView(customView, layoutParams);
        }
        // 右侧容器的自定义布局
        if (rightCustomViewId != -1) {
            flRightContainer.removeAllViews();
            // Here the custom layout is attached directly, so its XML root layout params are kept,
            // unlike in the title container.
            LayoutInflater.from(context).inflate(rightCustomViewId, flRightContainer, true);
        }
        // 回收【typedArray】资源
        typedArray.recycle();
    }

    fun setRightText(text: String?, rightTextInitialSelectable: Boolean) {
        tvRight.text = text
        // A null text hides the button, but an empty string still shows it.
        tvRight.visibility = if (text != null) VISIBLE else GONE
        // When not selectable, the text takes the hint color and stops taking clicks and focus;
        // ivRight is hidden in both cases.
        if (rightTextInitialSelectable) {
            tvRight.setTextColor(Color.WHITE)
            tvRight.isClickable = true
            tvRight.isFocusable = true
        } else {
            tvRight.setTextColor(ContextCompat.getColor(context, R.color.hint))
            tvRight.isClickable = false
            tvRight.isFocusable = false
        }
        ivRight.visibility = View.GONE
    }

    /**
     * 高度不受父布局限制
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is always replaced with UNSPECIFIED, so the bar takes its content's
        // height even when the parent asks for an exact or at-most height; the width spec passes
        // through unchanged.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    }

    fun setBackIcon(resId: Int) {
        ivBack.setImageResource(resId)
    }

    /** 左侧文字（标题前面那一串文字） */
    fun setLeftText(text: String?) {
        // Null or empty text brings back the back icon; any other text replaces the icon and gets
        // the same back-click fallback as the icon.
        if (text == null || text.length == 0) {
            tvLeft.visibility = View.GONE
            ivBack.visibility = View.VISIBLE
        } else {
            tvLeft.text = text
            tvLeft.visibility = View.VISIBLE
            ivBack.visibility = View.GONE
            // Each call with non-empty text installs a new listener, replacing the previous one.
            tvLeft.setOnClickListener {
                val onBackClick = onBackClickListener;
                if (onBackClick != null) {
                    onBackClick.invoke()
                } else {
                    (context as? Activity)?.onBackPressed()
                }
            }
        }
    }

    /** 右侧容器-背景 */
    fun setRightBackground(resId: Int) {
        flRightContainer.setBackgroundResource(resId)
    }

    /** 右侧图标按钮 */
    fun setRightIcon(resId: Int) {
        // Showing the icon hides the right text, the reverse of what setRightText does.
        ivRight.setImageResource(resId)
        ivRight.visibility = View.VISIBLE
        tvRight.visibility = View.GONE
    }

    fun setRightTextColor(colorResId: Int) {
        // colorResId must be a color resource id, not a color int; it is resolved through
        // resources.getColor without a theme.
        val color = resources.getColor(colorResId)
        tvRight.setTextColor(color)
    }

    /** 设置标题文字是否加粗 true:表示加粗、反之 false 为非加粗 */
    fun setTitleBold(bold: Boolean) {
        if (bold) {
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            tvTitle.setTypeface(Typeface.DEFAULT)
        }
    }

    fun setTitleText(text: String?) {
        tvTitle.text = text
    }

}
