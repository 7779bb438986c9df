package ai.braw.aichat.ui.inbox.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The unread count badge of an inbox row: shows count, or "99+" above 99.
 */
class UnReadBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var count: Int = 0
        set(value) {
            field = value
            text = if (value > 99) "99+" else value.toString()
        }

    init {
        gravity = Gravity.CENTER
    }
}
