/*
 * Builds a wrap-content ImageView for a FrameLayout: kind 0 gives a view whose background is a
 * started AnimationDrawable, and any other kind gives a fixed image resource; invoke() lets the
 * factory serve as a no-argument function returning the view.
 */
package aicall.callbacks

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat
import com.aiphone.secondphonenumber.R

/**
 * Creates the call indicator image view selected by [kind].
 */
class IndicatorViewFactory(val context: Context, val kind: Int) : Function0<ImageView> {

    fun createView(): ImageView {
        when (kind) {
            0 -> {
                val imageView = ImageView(context)
                imageView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                val translating = R.drawable.calling_translate_bottom_translating_animation
                // The cast requires the resource to inflate to an AnimationDrawable, and start()
                // runs before the view is returned, so callers need not start it.
                val animationDrawable =
                    ContextCompat.getDrawable(context, translating) as AnimationDrawable
                imageView.background = animationDrawable
                animationDrawable.start()
                return imageView
            }

            else -> {
                val imageView = ImageView(context)
                imageView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                imageView.setImageResource(R.drawable.icon_speech_indicator_warning_tip)

                return imageView
            }
        }
    }

    /**
     * Each call builds a new view.
     */
    override fun invoke(): ImageView {
        return createView()
    }
}
