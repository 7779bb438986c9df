/*
 * A vertical, centred compound view that inflates an icon-over-label layout into itself. It fills
 * the icon and label from XML attributes when present, and later from its two setters.
 */
package ai.braw.aichat.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.aiphone.secondphonenumber.R

class IconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconImage: ImageView
    private val label: TextView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Passing this with attachToRoot true adds the inflated children directly to this layout,
        // so the findViewById calls below find them.
        LayoutInflater.from(context)
            .inflate(R.layout.icon_text_view, this, true)

        iconImage = findViewById(R.id.icon_image_view)
        label = findViewById(R.id.icon_text_view)

        // Attributes are read only when inflated from XML; a view built in code starts with an
        // empty label and no icon. A missing icon attribute returns -1 and leaves the image
        // unchanged.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.IconTextView, 0, 0)
            // index 0: label text, index 1: icon resource
            val labelText = typedArray.getString(0)
            val iconSrc = typedArray.getResourceId(1, -1)

            label.text = labelText
            if (iconSrc != -1) {
                iconImage.setImageResource(iconSrc)
            }
            typedArray.recycle()
        }
    }

    fun setIconResource(resId: Int) {
        iconImage.setImageResource(resId)
    }

    fun setText(text: CharSequence) {
        label.text = text
    }
}
