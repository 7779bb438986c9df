/*
 * Holds the defaults for the look of sent and received message rows, such as bubble drawables,
 * text sizes, colours, paddings and name and date settings. All of them are fixed once, when the
 * object is built from the given context. Padding defaults are converted from dp to whole pixels
 * at that moment by dp, so a caller replacing one must also pass pixels.
 */
package ai.braw.libmessagelist.messages

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat

/**
 * Look of the message rows (bubbles, names, dates, voicemail icons) that MsgListAdapter hands to
 * every holder's applyStyle. Sizes are in sp for text and px for paddings; windowWidth times
 * bubbleMaxWidth caps a bubble's width.
 */
class MessageListStyle(context: Context) {
    /**
     * Screen width in pixels when the style is built; with bubbleMaxWidth 0.8, a 1080 px screen
     * gives bubbles at most 864 px wide.
     */
    var windowWidth: Int = context.resources.displayMetrics.widthPixels
    var bubbleMaxWidth: Float = 0.8f
    var lineSpacingExtra: Float = 0f
    var lineSpacingMultiplier: Float = 1f

    var sendBubbleDrawable: Drawable? = null
    var sendBubbleTextColor: Int = Color.WHITE
    var sendBubbleTextSize: Float = 16f
    var sendBubblePaddingLeft: Int = dp(context, 12)
    var sendBubblePaddingTop: Int = dp(context, 8)
    var sendBubblePaddingRight: Int = dp(context, 12)
    var sendBubblePaddingBottom: Int = dp(context, 8)

    var receiveBubbleDrawable: Drawable? = null
    var receiveBubbleTextColor: Int = Color.BLACK
    var receiveBubbleTextSize: Float = 16f
    var receiveBubblePaddingLeft: Int = dp(context, 12)
    var receiveBubblePaddingTop: Int = dp(context, 8)
    var receiveBubblePaddingRight: Int = dp(context, 12)
    var receiveBubblePaddingBottom: Int = dp(context, 8)

    var showSenderDisplayName: Boolean = false
    var showReceiverDisplayName: Boolean = false
    var displayNameTextSize: Float = 12f
    var displayNameTextColor: Int = Color.GRAY
    var displayNamePaddingLeft: Int = 0
    var displayNamePaddingTop: Int = 0
    var displayNamePaddingRight: Int = 0
    var displayNamePaddingBottom: Int = 0
    var displayNameEmsNumber: Int = 10

    var dateTextSize: Float = 12f
    var dateTextColor: Int = Color.GRAY
    var datePaddingLeft: Int = 0
    var datePaddingTop: Int = dp(context, 4)
    var datePaddingRight: Int = 0
    var datePaddingBottom: Int = dp(context, 4)

    /** Drawable resources of the voicemail play icon in sent and received rows. */
    var sendVoiceDrawable: Int = 0
    var receiveVoiceDrawable: Int = 0

    var sendingProgressDrawable: Drawable? = null
    var sendingIndeterminateDrawable: Drawable? = null

    companion object {
        /**
         * applyDimension returns a float and toInt truncates it: 12 dp at density 2.625 is 31.5,
         * giving 31 px.
         */
        private fun dp(context: Context, v: Int): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v.toFloat(), context.resources.displayMetrics).toInt()

        @JvmStatic
        fun drawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
    }
}
