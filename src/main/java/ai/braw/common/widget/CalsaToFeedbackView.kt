package ai.braw.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.MultiLayoutBinding
import app.dialog.FeedbackClickListener
import com.aiphone.secondphonenumber.R

/**
 * The rating bar shown under a photo translation: a close button and two icons, good and bad.
 * A rating marks the chosen icon, fades the bar out and tells onClickBtnListener "good" or "bad"
 * (see FeedbackClickListener); close only fades it out.
 */
class CalsaToFeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** layoutId 3: root, close button (headerView), bad icon (contentView), good icon (bodyView). */
    @JvmField
    val binding: MultiLayoutBinding

    @JvmField
    var onClickBtnListener: ((Any?) -> Unit)? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_calsa_to_feedback, this, false) as ConstraintLayout
        binding = MultiLayoutBinding(
            root,
            root.findViewById<View>(R.id.feedbackClose),
            root.findViewById<ImageView>(R.id.feedbackBad),
            root.findViewById<ImageView>(R.id.feedbackGood)
        )
        addView(root)
        (binding.headerView as View).setOnClickListener(FeedbackClickListener(this, 0))
        (binding.bodyView as ImageView).setOnClickListener(FeedbackClickListener(this, 1))
        binding.contentView.setOnClickListener(FeedbackClickListener(this, 2))
    }

    fun setOnClickBtnListener(listener: (Any?) -> Unit) {
        onClickBtnListener = listener
    }

    /** Fades the bar out over 300 ms and then hides it. */
    fun fadeOut() {
        binding.root.animate().alpha(0f).setDuration(300).withEndAction {
            visibility = GONE
        }.start()
    }
}
