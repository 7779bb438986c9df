package ai.braw.aicall.ui.pre_info

import ai.braw.common.model.ServiceTimeInfo
import ai.braw.common.widget.AIButton
import android.widget.ImageView
import android.widget.TextView
import app.binding.IntentSelectionBinding
import extensions.setHighlightText

/** The category page's "try to call" exit (R.id.close): it closes the page. */
val IntentSelectionBinding.tryToCall: ImageView
    get() = close

/** The button's left icon (AIButton.setIconResource). */
fun AIButton.setLeftDrawable(resId: Int) = setIconResource(resId)

/** The button's left icon, set through setIconResource (reads back 0: the button keeps it private). */
var AIButton.drawableLeft: Int
    get() = 0
    set(value) = setIconResource(value)

/** The service-hours text of the institution (ServiceTimeData.desc). */
val ServiceTimeInfo.desc: String?
    get() = description

/** A service-hours range in minutes since midnight, start inclusive, end exclusive. */
data class ServiceTimeRange(val startMinutes: Int, val endMinutes: Int)

/**
 * Text helpers of the pre-call screens (AICallPreInfoImportantActivity imports this object as
 * DataBindAdapter and as TextBindingAdapter).
 */
object PreInfoTexts {

    /** Shows [text] in [view] with every occurrence of [keyword] in [color]. */
    @JvmStatic
    fun getHighlightSpan(view: TextView, text: String, keyword: String, color: Int) {
        view.setHighlightText(text, keyword, color)
    }

    /**
     * Parses one range of ServiceTimeData.onlineTimeByWeek, "HH:mm-HH:mm" (e.g. "09:00-17:30" gives
     * 540 to 1050); null when it is not of that form.
     */
    @JvmStatic
    fun parseTimeRange(range: String): ServiceTimeRange? {
        val parts = range.split("-")
        if (parts.size != 2) return null
        val start = toMinutes(parts[0]) ?: return null
        val end = toMinutes(parts[1]) ?: return null
        return ServiceTimeRange(start, end)
    }

    private fun toMinutes(time: String): Int? {
        val hm = time.trim().split(":")
        if (hm.size != 2) return null
        val hours = hm[0].toIntOrNull() ?: return null
        val minutes = hm[1].toIntOrNull() ?: return null
        return hours * 60 + minutes
    }
}
