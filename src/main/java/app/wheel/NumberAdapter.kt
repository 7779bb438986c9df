package app.wheel

import android.content.Context
import studio.clapp.wheelpicker.WheelAdapter

/**
 * A wheel of whole numbers: 1 to [max] (the days of a month), or, without a maximum, every
 * number (years), the wheel's index being the number itself.
 */
class NumberAdapter(context: Context, private val max: Int = -1) : WheelAdapter() {

    override fun getValue(position: Int): String =
        if (max > 0 && (position < 1 || position > max)) "" else position.toString()

    override fun getPosition(value: String): Int = value.toIntOrNull() ?: -1

    override fun getTextWithMaximumLength(): String = if (max > 0) "00" else "0000"

    override fun getMaxIndex(): Int = if (max > 0) max else super.getMaxIndex()

    override fun getMinIndex(): Int = if (max > 0) 1 else super.getMinIndex()
}
