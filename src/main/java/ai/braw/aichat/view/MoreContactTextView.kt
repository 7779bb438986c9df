/*
 * An AppCompatTextView with no added behaviour. Its three constructors forward to the matching
 * super constructors, so it can be built in code or inflated from XML, with or without a style
 * attribute.
 */
package ai.braw.aichat.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MoreContactTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )
}
