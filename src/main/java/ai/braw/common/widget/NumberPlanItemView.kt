/*
 * Builds a reusable row that inflates a title, a sub text and three icons into a FrameLayout.
 * Either constructor inflates the layout and binds the views; when XML attributes are given, the
 * npi_title and npi_sub_text values replace the layout's text, and the setters can later overwrite
 * that text at runtime.
 */
package ai.braw.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.aiphone.secondphonenumber.R

/**
 * Every view field is looked up right after inflation, so the fields are set whether or not
 * attributes are passed.
 */
class NumberPlanItemView : FrameLayout {
    lateinit var tvSubText: TextView
    lateinit var tvTitle: TextView
    lateinit var not_disturb_icon: ImageView
    lateinit var voice_mail_icon: ImageView
    lateinit var call_forward_icon: ImageView

    /**
     * With null attributes the styled-attribute block is skipped, so the texts from the layout
     * stay.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Attaching to this view puts the layout's children under it, which lets the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.common_number_plan_item_view, this, true)
        tvSubText = findViewById(R.id.tvSubText)
        tvTitle = findViewById(R.id.tvTitle)
        not_disturb_icon = findViewById(R.id.not_disturb_icon)
        voice_mail_icon = findViewById(R.id.voice_mail_icon)
        call_forward_icon = findViewById(R.id.call_forward_icon)
        attrs?.let {
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.NumberPlanItemView,
                0, 0);

            // The sub text and the title of the styleable.
            val subText = ta.getString(R.styleable.NumberPlanItemView_npi_sub_text)
            val title = ta.getString(R.styleable.NumberPlanItemView_npi_title)

            tvSubText = findViewById(R.id.tvSubText);
            // A missing or empty attribute keeps the layout's own text.
            if (!TextUtils.isEmpty(subText)) {
                tvSubText.text = subText
            }

            tvTitle = findViewById(R.id.tvTitle);
            if (!TextUtils.isEmpty(title)) {
                tvTitle.text = title
            }

            not_disturb_icon = findViewById(R.id.not_disturb_icon)
            voice_mail_icon = findViewById(R.id.voice_mail_icon)
            call_forward_icon = findViewById(R.id.call_forward_icon)

            // The TypedArray is returned to its pool only after both strings are read.
            ta.recycle()

        }
    }

    fun setSubTitle(text: String){
        tvSubText.text = text;
    }

    fun setTitle(data: String){
        tvTitle.text = data;
    }
}
