/*
 * Builds a box showing one piece of text at a given size, optionally with a debug border. With
 * isRed false it adds a centered auto-sizing text view, rotated 90 degrees when revert is set;
 * with isRed true it adds no text and gets a border only when the debug border is on. The border
 * appears only when BaseApplication reports isDN() and the OCR_BORDER_SWITCH preference is true,
 * and its color comes from a counter shared by every instance, so consecutive masks cycle through
 * the ten listed colors.
 */
package ai.braw.aichat.ui.photo_trans

import ai.braw.common.base.app.BaseApplication
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.aiphone.secondphonenumber.R
import app.util.intDpToPx
import app.util.getDataStore2
import app.util.getPreference
@SuppressLint("RestrictedApi")
class MaskView(
    context: Context,
    text: String,
    width: Int,
    height: Int,
    revert: Boolean,
    isRed: Boolean
) :
    FrameLayout(context) {
    /**
     * Assigned only when isRed is false, so calling setTextColor on an isRed mask throws
     * UninitializedPropertyAccessException.
     */
    lateinit var textView: AppCompatTextView
    companion object{
        /**
         * Shared by all MaskView instances in the process; it advances once per bordered mask, so
         * the eleventh bordered mask gets red again.
         */
        private var colorIndex = 0
        private val borderColors = listOf(
            Color.RED,
            Color.GREEN,
            Color.BLUE,
            Color.YELLOW,
            Color.MAGENTA,
            Color.CYAN,
            Color.GRAY,
            Color.DKGRAY,
            Color.LTGRAY,
            Color.BLACK
        )
    }


    init {
        // With isRed set and the switch off, no background is set at all, so the mask is fully
        // see-through.
        if (isRed){
            if (BaseApplication.instance.isDN() &&
                getPreference<Boolean>(
                    getDataStore2(
                        BaseApplication.instance
                    ), "OCR_BORDER_SWITCH",false)){
                val strokeColor = borderColors[colorIndex] // Use a color from the list

                // setStroke takes pixels, so the border stays 2 px regardless of screen density.
                val strokeWidth = 2 // Stroke width in pixels, adjust as needed

                // Create a new GradientDrawable for the rectangle
                val border = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setStroke(strokeWidth, strokeColor) // Set the border
                    setColor(Color.TRANSPARENT)
                }

                background = border

                // Color index increment
                colorIndex++
                if (colorIndex >= borderColors.size) {
                    colorIndex = 0 // Reset color index if it exceeds the size
                }
            }
        }
        // Text masks have a white fill with a colored border in debug mode, and otherwise use the
        // bg_photo_trans_mask_view_bg drawable.
        if (!isRed) {
            if (BaseApplication.instance.isDN() &&
                getPreference<Boolean>(
                    getDataStore2(
                        BaseApplication.instance
                    ), "OCR_BORDER_SWITCH",false)
                ){
                val strokeColor = borderColors[colorIndex] // Use a color from the list

                val strokeWidth = 2 // Stroke width in pixels, adjust as needed

                // Create a new GradientDrawable for the rectangle
                val border = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setStroke(strokeWidth, strokeColor) // Set the border
                    setColor(Color.WHITE)
                }

                background = border

                // Color index increment
                colorIndex++
                if (colorIndex >= borderColors.size) {
                    colorIndex = 0 // Reset color index if it exceeds the size
                }
            }else{
                setBackgroundResource(R.drawable.bg_photo_trans_mask_view_bg)
            }

            textView = AppCompatTextView(context).apply {
                setTextColor(Color.BLACK)
                gravity = Gravity.CENTER_VERTICAL
                // The text size is chosen between 1 sp and 30 sp in 1 sp steps, so long text
                // shrinks to fit the box instead of being cut off.
                setAutoSizeTextTypeUniformWithConfiguration(1, 30, 1, TypedValue.COMPLEX_UNIT_SP);
                setPadding(context.intDpToPx(2), 0, context.intDpToPx(2), 0)
                this.text = text
                // With revert, width and height are swapped before the 90° rotation: a 200×50 box
                // gets a 50×200 text view, which after rotation covers 200×50 again.
                val params = if (revert) {
                    LayoutParams(height, width)
                } else {
                    LayoutParams(width, height)
                }
                params.gravity = Gravity.CENTER
                layoutParams = params
            }
            addView(textView)
            if (revert) {
                textView.rotation = 90f
            }
        }
    }
    /**
     * Works only on masks built with isRed false; see textView.
     */
    fun setTextColor(color:Int){
        textView.setTextColor(color)
    }
}
