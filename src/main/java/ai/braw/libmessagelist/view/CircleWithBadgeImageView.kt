/*
 * Avatar view that shows a bundled drawable, a remote image loaded by Glide, or a lettered circle,
 * with an optional badge in the bottom-right corner. setAvatar chooses the source and sets either
 * text or the drawable. onDraw then paints the image, then the letter when no drawable is set, and
 * finally the badge on top.
 */
package ai.braw.libmessagelist.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.aiphone.secondphonenumber.R
import com.bumptech.glide.Glide
import java.util.Locale

class CircleWithBadgeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private var text: String? = null
    private var badgeDrawable: Drawable? = null

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        // The size is scaled by density and truncated to whole pixels, e.g. density 2.75 gives
        // 60.5 and then 60.
        textSize = (22 * context.resources.displayMetrics.density).toInt().toFloat()
        textAlign = Paint.Align.CENTER
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#4A4D6B")
        style = Paint.Style.FILL
    }

    fun setAvatar(avatarUrl: String?, badge: Int?, defaultName: String?) {
        badgeDrawable = if (badge != null) {
            ContextCompat.getDrawable(context, badge)
        } else {
            null
        }
        when {
            // A value such as R.drawable.avatar_3 is looked up by the name avatar_3 in this
            // package, and an id of 0 falls back to the default icon. Any pending Glide load is
            // cleared first so it cannot replace the resource later.
            avatarUrl?.contains("R.drawable") == true -> {
                Glide.with(context).clear(this)
                val resourceName = avatarUrl.removePrefix("R.drawable.")
                val resourceId = context.resources.getIdentifier(resourceName, "drawable", context.packageName)
                if (resourceId != 0) {
                    setImageResource(resourceId)
                } else {
                    setImageResource(R.drawable.icon_avatar_default)
                }
                text = null
            }
            !avatarUrl.isNullOrEmpty() -> {
                text = null
                Glide.with(context).load(avatarUrl).circleCrop()
                    .placeholder(R.drawable.icon_avatar_default)
                    .error(R.drawable.icon_avatar_default)
                    .into(this)
            }
            // With no URL, the name supplies the letter. Clearing Glide and the drawable lets
            // onDraw take the letter branch, and invalidate forces that redraw.
            !defaultName.isNullOrEmpty() -> {
                text = defaultName.uppercase(Locale.getDefault())
                Glide.with(context).clear(this)
                setImageDrawable(null)
                invalidate()
            }
            else -> {
                // text is not reset here, but the non-null drawable stops onDraw from drawing a
                // letter over the icon.
                setImageResource(R.drawable.icon_avatar_default)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawable == null && !text.isNullOrEmpty()) {
            val width = width
            val height = height
            val centerX = width / 2f
            val centerY = height / 2f
            val radius = if (width > height) height / 2f else width / 2f

            canvas.drawCircle(centerX, centerY, radius, fillPaint)

            val yPos = centerY - ((textPaint.descent() + textPaint.ascent()) / 2)
            canvas.drawText(text!!.substring(0, 1).uppercase(Locale.getDefault()), centerX, yPos, textPaint)
        }

        badgeDrawable?.let {
            // The badge keeps its intrinsic size, e.g. a 36x36 badge in a 120x120 view gets bounds
            // (84, 84, 120, 120), and it is drawn even when no avatar is shown.
            val left = width - it.intrinsicWidth
            val top = height - it.intrinsicHeight
            it.setBounds(left, top, width, height)
            it.draw(canvas)
        }
    }
}
