/*
 * A horizontal, centered button whose children are built in code. setAttrs reads the text, icons,
 * progress flag, text size and color from XML. initViews then clears the children and rebuilds an
 * optional left icon, the label and an optional right icon; with has_progress the label sits
 * inside a FrameLayout together with a hidden ProgressBar. showLoading and hideLoading swap the
 * label and left icon for the spinner. setIconResource rebuilds the whole layout when there is no
 * left icon yet; otherwise it only changes the image.
 */
package ai.braw.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import app.util.floatDpToPx
import com.aiphone.secondphonenumber.R

import androidx.core.widget.TextViewCompat

class AIButton : LinearLayout {
    private lateinit var textView: TextView
    private var progressBar: ProgressBar? = null
    private var iconView: ImageView? = null

    private var text: String = ""

    private var leftIconResId = 0

    private var iconResId = 0

    private var hasProgress = false

    private var showDefaultIcon = false

    private var iconFillWidth = false

    /**
     * Stays 16 only when no AttributeSet is given; setAttrs falls back to 18.
     */
    private var textSize: Int = 16

    /**
     * Without attributes this stays 0, which as a color int is fully transparent; setAttrs falls
     * back to main_dark.
     */
    private var textColor = 0

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("RestrictedApi")
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Attributes must be read before initViews, because initViews builds every child from
        // these fields.
        if (attrs != null) {
            setAttrs(attrs)
        }
        initViews()
    }

    @SuppressLint("ResourceType")
    private fun setAttrs(attrs: AttributeSet) {
        val a =
            context.theme.obtainStyledAttributes(attrs, R.styleable.aibutton_attrs, 0, 0)
        text = a.getString(R.styleable.aibutton_attrs_aiphone_android_text) ?: ""
        leftIconResId = a.getResourceId(R.styleable.aibutton_attrs_aiphone_android_leftSrc, 0)
        iconResId = a.getResourceId(R.styleable.aibutton_attrs_aiphone_ai_iconResId, 0)
        hasProgress = a.getBoolean(R.styleable.aibutton_attrs_aiphone_ai_has_progress, false)
        showDefaultIcon = a.getBoolean(R.styleable.aibutton_attrs_aiphone_ai_show_default_icon, false)
        iconFillWidth = a.getBoolean(R.styleable.aibutton_attrs_aiphone_ai_icon_fill_width, false)
        // Read with getInt, so the value is a plain number that setTextSize applies as sp, not a
        // dimension.
        textSize = a.getInt(R.styleable.aibutton_attrs_aiphone_android_textSize, 18)
        textColor = a.getColor(
            R.styleable.aibutton_attrs_aiphone_ai_btn_textColor,
            context.getColor(R.color.main_dark)
        )
    }

    /**
     * Gives the same visibility result as hideLoading.
     */
    fun showText() {
        textView.visibility = VISIBLE
        progressBar?.visibility = GONE
        iconView?.visibility = VISIBLE
    }


    @SuppressLint("SetTextI18n", "UseCompatLoadingForColorStateLists")
    fun initViews() {
        // 设置默认样式
        if (background == null) {
            setBackgroundResource(R.drawable.btn_main_bg)
        }

        // The default 15 dp side padding applies only when neither the end nor the top padding was
        // set, and it also sets the top and bottom padding to 0.
        if (paddingEnd == 0 && paddingTop == 0) {
            val defaultPadding =
                this.context.floatDpToPx(15f)
            setPadding(defaultPadding, 0, defaultPadding, 0)
        }
        // initViews can run again through setIconResource, so the old children are removed before
        // the rebuild.
        this.removeAllViews()

        // 创建LayoutParams
        val layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
        // The left icon box is 32×22 dp, and its 8 dp right padding comes out of that width to
        // space it from the label.
        val lp = ViewGroup.LayoutParams(
            context.floatDpToPx(32f),
            context.floatDpToPx(22f)
        )
        // 创建左侧图标
        if (leftIconResId != 0) {
            iconView = ImageView(context).apply {
                setImageResource(leftIconResId)
            }
            iconView!!.layoutParams = lp
            addView(iconView)
            iconView!!.setPadding(
                0,
                0,
                this.context.floatDpToPx(8f),
                0
            )
            // The weight sets the label width. With no left icon, or with iconFillWidth, the label
            // or its container gets width 0 and weight 1, so it fills the leftover space;
            // otherwise it wraps its content.
            if (iconFillWidth) {
                layoutParams.weight = 1f
            } else {
                layoutParams.width = LayoutParams.WRAP_CONTENT
            }
        } else {
            layoutParams.weight = 1f
        }

        // 创建文本内容
        textView = TextView(this.context).apply {
            setText(this@AIButton.text)
            setTypeface(Typeface.DEFAULT_BOLD)
            setTextSize(this@AIButton.textSize.toFloat())
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            // Auto-sizing is limited to 10–18 sp in 1 sp steps.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 10, 18, 1, TypedValue.COMPLEX_UNIT_SP)
            setTextColor(textColor)
            gravity = Gravity.CENTER
        }


        // With has_progress, the label and a 20 dp spinner share a FrameLayout and are both
        // centered, so the loading methods can swap one for the other in place.
        if (hasProgress) {
            val container = FrameLayout(context)
            container.layoutParams = layoutParams
            // 设置Textview布局参数
            val textLayoutParams = FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            // Add to container
            textView.layoutParams = textLayoutParams
            container.addView(textView)

            val size = context.floatDpToPx(20f)

            // 设置LayoutParams
            val params = FrameLayout.LayoutParams(size, size).apply {
                gravity = Gravity.CENTER
            }

            // 创建ProgressBar
            progressBar = ProgressBar(context).apply {
                // The spinner starts hidden, and only showLoading reveals it.
                visibility = GONE
                this.layoutParams = params
            }
            container.addView(progressBar!!)
            addView(container)
        } else {
            textView.layoutParams = layoutParams
            addView(textView)
        }

        // 创建右侧图标

        if (iconResId != 0 || showDefaultIcon) {
            addIcon(iconResId)
        }
    }

    /**
     * Appends a 32×22 dp image at the end of the row. No reference to it is kept, so the loading
     * methods never hide it, and each call adds one more icon until the next rebuild.
     */
    fun addIcon(resId: Int) {
        val lp = ViewGroup.LayoutParams(
            context.floatDpToPx(32f),
            context.floatDpToPx(22f)
        )
        val imageView = ImageView(context).apply {
            setImageResource(if (resId == 0) R.drawable.icon_btn_go else resId)
        }
        imageView.layoutParams = lp
        addView(imageView)
    }

    /**
     * Without has_progress, progressBar is null, so this only hides the label and the left icon.
     */
    fun showLoading() {
        textView.visibility = GONE
        progressBar?.visibility = VISIBLE
        iconView?.visibility = GONE
    }

    /** Undoes showLoading: the text and the left icon come back and the spinner hides. */
    fun hideLoading() {
        textView.visibility = VISIBLE
        progressBar?.visibility = GONE
        iconView?.visibility = VISIBLE
    }

    /**
     * The getter reads the label that is shown now. The setter ignores null and does not update
     * the stored text field, so a later rebuild brings back the XML text.
     */
    var aiphone_text: String?
        get() {
        return textView.text.toString()
    }

        set(text) {
        if (text != null) {
            textView.text = text
        }
    }

    /**
     * A rebuild here recreates the label from the stored text, size and color, which drops any
     * text or color set after construction.
     */
    fun setIconResource(iconResId: Int) {
        this.leftIconResId = iconResId
        if (iconView == null) {
            initViews()
        } else {
            iconView?.setImageResource(iconResId)
        }
    }

    /**
     * Changes only the current TextView, not the stored textColor, so a rebuild by setIconResource
     * brings back the XML color.
     */
    fun setTextColor(color: Int) {
        textView.setTextColor(color)
    }
}
