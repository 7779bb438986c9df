/*
 * Builds a settings row by inflating common_normal_option_bar into this FrameLayout. When XML
 * attributes are present, it fills the row from them: left title, right subtitle and its size,
 * width and color, optional right image, arrow, bottom text, left icon, background tint and left
 * icon margin. The views are kept in lateinit fields, and the public setters change their text,
 * icon and visibility at runtime. Every attribute is read in init, and the typed array is recycled
 * only after the last read.
 */
package ai.braw.common.widget

import ai.braw.common.base.app.BaseApplication
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.floatDpToPx
import app.util.intDpToPx
import com.aiphone.secondphonenumber.R

/**
 * The views the setters below use are looked up right after inflation, so the bar also works when
 * built from code without attrs.
 */
class AINormalOptionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** 左侧图标 */
    lateinit var ivLeftIcon: ImageView
    /** 底部的字 */
    lateinit var tvBottomText: TextView
    /** 左侧标题 */
    lateinit var tvLeftText: TextView
    /** 右侧图片 */
    lateinit var ivRightImage: ImageView
    /** 右侧文案 */
    lateinit var tvRightContent: TextView
    /** 右侧箭头 */
    lateinit var imgRightArrow: ImageView
    /** 整个 RootView 背景 */
    lateinit var rootAIView: ConstraintLayout

    /**
     * The layout is attached to this bar on inflation. ivRightImage and rootAIView are not among
     * the lookups that follow; they are assigned only inside the attrs branch below.
     */
    init {
        LayoutInflater.from(getContext()).inflate(R.layout.common_normal_option_bar, this, true)
        tvLeftText = findViewById(R.id.tvLeftText)
        tvRightContent = findViewById(R.id.tvRightContent)
        imgRightArrow = findViewById(R.id.ivRightArrow)
        tvBottomText = findViewById(R.id.tvBottomText)
        ivLeftIcon = findViewById(R.id.ivLeftIcon)
        // 获取自定义属性集
        if (attrs != null) {
            // The two zero arguments pass no default style attribute and no default style
            // resource, so values come from the XML attrs and the theme.
            var typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.AINormalOptionBar, 0, 0)
            //定义变量用于存放xml中定义的属性的值
            // 顶部标题
            var optionTitle: String? = typedArray.getString(R.styleable.AINormalOptionBar_ai_option_name)
            // 右侧副标题
            var optionSubTitle: String? = typedArray.getString(R.styleable.AINormalOptionBar_ai_option_sub_text)
            // 右侧副标题文案字号
            val optionSubTitleTextSize: Int = typedArray.getInt(R.styleable.AINormalOptionBar_ai_option_sub_text_size, 16);
            // This is read as a plain integer taken as dp, not as a dimension; the default of 0
            // means no max width is applied.
            val optionSubTitleMaxWidth: Int = typedArray.getInt(R.styleable.AINormalOptionBar_ai_option_sub_text_max_width, 0);
            // 副标题颜色
            val optionSubTitleColor: Int = typedArray.getColor(R.styleable.AINormalOptionBar_ai_option_sub_color, getResources().getColor(R.color.color_9B9DAA));
            // 整个视图背景
            val optionBgColor: Int = typedArray.getColor(R.styleable.AINormalOptionBar_ai_option_bg, 0);
            // 右侧图片
            val optionRightImage: Int = typedArray.getResourceId(R.styleable.AINormalOptionBar_ai_option_sub_image, -1)
            // 右侧icon
            val optionIcon: Int = typedArray.getResourceId(R.styleable.AINormalOptionBar_ai_option_icon, 0)
            // 底部文案内容
            val optionContent: String? = typedArray.getString(R.styleable.AINormalOptionBar_ai_option_content)
            // 是否显示右侧箭头
            val hasArrow: Boolean = typedArray.getBoolean(R.styleable.AINormalOptionBar_ai_option_with_arrow, true);
            //获取TextView控件，进行逻辑处理
            tvLeftText = findViewById(R.id.tvLeftText)
            // An empty or missing title leaves whatever text the inflated layout already holds.
            if (!TextUtils.isEmpty(optionTitle)) {
                tvLeftText.setText(optionTitle)
            }
            //获取TextView控件，进行逻辑处理
            tvRightContent = findViewById(R.id.tvRightContent)
            // The subtitle color is applied only together with non-empty subtitle text; otherwise
            // the text is cleared and the color attribute is ignored.
            if (!TextUtils.isEmpty(optionSubTitle)) {
                tvRightContent.setText(optionSubTitle)
                tvRightContent.setTextColor(optionSubTitleColor)
            } else {
                tvRightContent.setText("")
            }
            // Because of the hasValue check, the 16 fallback above is never applied. A value such
            // as 14 goes to setTextSize(float), which treats it as sp, giving 14sp.
            if (typedArray.hasValue(R.styleable.AINormalOptionBar_ai_option_sub_text_size)) {
                tvRightContent.setTextSize(optionSubTitleTextSize.toFloat())
            }
            // Example: ai_option_sub_text_max_width=120 is passed through intDpToPx before
            // setMaxWidth, which takes pixels.
            if (optionSubTitleMaxWidth != 0) {
                tvRightContent.setMaxWidth(context.intDpToPx(optionSubTitleMaxWidth))
            }
            // -1 is the fallback for a missing resource, so the right image view is touched only
            // when an image is given.
            if (optionRightImage != -1) {
                ivRightImage = findViewById(R.id.ivRightImage)
                ivRightImage.setVisibility(View.VISIBLE)
                ivRightImage.setImageResource(optionRightImage)
            }
            imgRightArrow = findViewById(R.id.ivRightArrow)
            // The arrow shows by default. Turning it off here uses GONE, which frees its space,
            // whereas setRightArrowVisible(false) uses INVISIBLE and keeps the space.
            if (!hasArrow) {
                imgRightArrow.setVisibility(View.GONE)
            }
            tvBottomText = findViewById(R.id.tvBottomText)
            // The bottom line is made visible only when content is given; otherwise its layout
            // visibility is left as is.
            if (!TextUtils.isEmpty(optionContent)) {
                tvBottomText.setVisibility(View.VISIBLE)
                tvBottomText.setText(optionContent)
            }
            ivLeftIcon = findViewById(R.id.ivLeftIcon)
            // A resource id of 0 means no icon was set.
            if (optionIcon != 0) {
                ivLeftIcon.setVisibility(View.VISIBLE)
                ivLeftIcon.setImageResource(optionIcon)
            }
            //----- rootView 的颜色设置 -----
            rootAIView = findViewById(R.id.root);
            val background: Drawable? = rootAIView.background
            // The recolor runs only when the root background is a RippleDrawable; any other
            // background type, or none, skips the block and keeps the layout's color.
            val rippleDrawable: RippleDrawable? = background as? RippleDrawable
            // RippleDrawable extends LayerDrawable, so the same reference is reused to reach layer
            // 0.
            val layerDrawable: LayerDrawable? = rippleDrawable
            if (layerDrawable != null) {
                val drawable = layerDrawable.getDrawable(0);
                if (drawable is GradientDrawable) {
                    // An ai_option_bg of 0 falls back to bg_card, so an explicit fully transparent
                    // color (0x00000000) also ends up as bg_card.
                    drawable.setColor(if (optionBgColor == 0) resources.getColor(R.color.bg_card) else optionBgColor);
                } else if (drawable is ShapeDrawable) {
                    // ShapeDrawable has no setColor, so its fill is changed through its Paint.
                    drawable.paint.setColor(
                        if (optionBgColor == 0) {
                            resources.getColor(R.color.bg_card)
                        } else {
                            optionBgColor
                        });
                }
            }
            // The margin is read in pixels with a 4dp default and applied only when it differs
            // from 4dp, so the layout's own margin stays when the attribute is absent or equals
            // 4dp. Example: 8dp at density 2 gives 16px, which differs from 8px and becomes
            // marginEnd.
            var leftIconDrawableId: Int = typedArray.getDimensionPixelSize(R.styleable.AINormalOptionBar_ai_option_icon_margin,
                BaseApplication.getInstance().floatDpToPx(4f))
            val defaultValue: Int = BaseApplication.getInstance().floatDpToPx(4f)
            if (leftIconDrawableId != defaultValue) {
                val marginLayoutParams: ViewGroup.MarginLayoutParams = ivLeftIcon.getLayoutParams() as ViewGroup.MarginLayoutParams
                marginLayoutParams.marginEnd = leftIconDrawableId
                // Setting the params back is what makes the view request a new layout with the new
                // margin.
                ivLeftIcon.setLayoutParams(marginLayoutParams)
            }
            // The array is recycled after every read, including the margin above, and must not be
            // read after this.
            typedArray.recycle()
        }
    }

    /**
     * 更新文字
     */
    fun setSubTitleText(contentText: String) {
        tvRightContent.setText(contentText)
    }

    /**
     * 更新文字
     */
    fun setSubTitleText(resId: Int) {
        // resId is a string resource, resolved by TextView.setText(int).
        tvRightContent.setText(resId)
    }

    /** 设置副标题文字及颜色 */
    fun setSubTitleAndColor(nameColor: Int, nameString: String?) {
        // A null nameString clears the text while the color is still applied.
        tvRightContent.setText(nameString)
        tvRightContent.setTextColor(nameColor)
    }

    fun setBottomText(bottomText: String) {
        // An empty string hides the line with GONE so it takes no space; any other string shows
        // it.
        val visible = if (bottomText.isEmpty()) View.GONE else View.VISIBLE
        tvBottomText.visibility = visible
        tvBottomText.text = bottomText
    }

    fun setLeftIcon(iconResId: Int) {
        // The icon is forced visible, as init does when ai_option_icon is set.
        ivLeftIcon.visibility = View.VISIBLE
        ivLeftIcon.setImageResource(iconResId)
    }

    /** 右侧箭头是否可见 */
    fun setRightArrowVisible(visible: Boolean) {
        imgRightArrow.visibility = if (visible) VISIBLE else INVISIBLE
    }

    /** 设置主标题 */
    fun setTitle(title: String) {
        tvLeftText.text = title
    }
}
