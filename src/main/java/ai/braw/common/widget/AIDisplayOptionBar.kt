/*
 * Inflates common_display_option_bar into this FrameLayout. When XML attributes are present, it
 * fills the layout's left image, left text and right text from them. setRightText replaces the
 * right text later.
 */
package ai.braw.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.aiphone.secondphonenumber.R

class AIDisplayOptionBar : FrameLayout {
    private lateinit var tvRightText: TextView
    private lateinit var tvLeftText: TextView

    /**
     * Passes no attributes, so only the right TextView is looked up and tvLeftText stays
     * uninitialized.
     */
    constructor(context: Context) : this(context, null as AttributeSet?)

    @SuppressLint("Recycle")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.common_display_option_bar, this, true)
        // tvRightText is bound before the attribute check, so setRightText also works when the
        // view is created without XML attributes.
        tvRightText = this.findViewById<TextView>(R.id.tvRightText)

        // Parse custom attributes
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs, R.styleable.AIDisplayOptionBar, 0, 0
            )

            // -1 marks an absent left image, in which case the image defined in the layout stays.
            val leftImageResId = a.getResourceId(
                R.styleable.AIDisplayOptionBar_aiphone_android_leftSrc,
                -1
            )
            val leftTextContent = a.getString(
                R.styleable.AIDisplayOptionBar_aiphone_ai_leftText
            )
            val rightTextContent = a.getString(
                R.styleable.AIDisplayOptionBar_aiphone_ai_rightText
            )
            // Set attributes to views
            val ivLeft =
                this.findViewById<ImageView>(R.id.ivLeftImage)
            if (leftImageResId != -1) {
                ivLeft.setImageResource(leftImageResId)
            }

            tvLeftText = this.findViewById<TextView>(R.id.tvLeftText)
            // Null or empty strings keep the text defined in the layout. The same rule applies to
            // the right text.
            if (!TextUtils.isEmpty(leftTextContent)) {
                tvLeftText.text = leftTextContent
            }
            tvRightText =
                this.findViewById<TextView>(R.id.tvRightText)
            if (!TextUtils.isEmpty(rightTextContent)) {
                tvRightText.text = rightTextContent
            }

            // Returns the TypedArray to the shared pool; it must not be read after this point.
            a.recycle()
        }
    } // Constructor

    fun setRightText(text:String){
        tvRightText.text = text
    }
}
