/*
 * Shows a stop prompt with a title, content text, a progress bar, and cancel, confirm and icon
 * controls. Each tap is forwarded to the TTSStopListener if one is set. An outside owner may store
 * a ValueAnimator in animator; resetCountdown cancels it, clears the slot and refills the bar to
 * 100, and detaching from the window runs the same reset. The countdown length is only stored here
 * and read back through durationMillis.
 */
package ai.braw.aicall.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import aicall.callbacks.TTSStopListener
import com.aiphone.secondphonenumber.R
import app.binding.ProgressDialogBaseBinding

class CallTTSStopView : FrameLayout {

    val binding: ProgressDialogBaseBinding
    /**
     * The default is 10000 ms, which is ten seconds.
     */
    private var countdownDuration = 10000L
    var animator: ValueAnimator? = null
    @JvmField var listener: TTSStopListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("RestrictedApi")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Only buttonContainer, not the binding root, becomes this FrameLayout's child, because
        // removeAllViews and addView act on the FrameLayout itself.
        binding = DataBindingUtil.inflate<ProgressDialogBaseBinding>(
            LayoutInflater.from(getContext()),
            R.layout.widget_tts_stop_view,
            null,
            false
        ).apply {
            removeAllViews() // 清空之前的视图
            addView(this.buttonContainer) // 将加载的布局添加到 FrameLayout
        }
        // When no listener is set, these taps are ignored.
        binding.cancelButton.setOnClickListener { listener?.onCanceled() }
        binding.confirmButton.setOnClickListener { listener?.onCompleted() }
        binding.iconView.setOnClickListener { listener?.onIconClicked() }
    }

    /** The countdown's length in milliseconds (setCountdownDuration). */
    val durationMillis: Long get() = countdownDuration

    /** The countdown bar's position, 100 (full) to 0. */
    fun setProgress(progress: Int) {
        binding.progressBar.progress = progress
    }

    fun resetCountdown() {
        animator?.cancel()
        animator = null
        binding.progressBar.progress = 100
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Any running animator stops once the view leaves the window, and the bar is left full for
        // the next attach.
        resetCountdown()
    }

    fun setContent(content: String?) {
        binding.titleView.text = content
    }

    fun setCountdownDuration(duration: Long) {
        countdownDuration = duration
    }

    fun setIcon(iconRes: Int) {
        // The image is set on closeButton, while the onIconClicked tap is bound to iconView.
        binding.closeButton.setImageResource(iconRes)
    }

    fun setOnTTSStopListener(listener: TTSStopListener) {
        this.listener = listener
    }

    /** The listener set by setOnTTSStopListener, or null. */
    fun getOnTTSStopListener(): TTSStopListener? = listener

    fun setTitle(title: String?) {
        // This writes contentView, while setContent writes titleView.
        binding.contentView.text = title
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
