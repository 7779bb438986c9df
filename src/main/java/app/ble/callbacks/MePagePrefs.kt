package app.ble.callbacks

import ai.braw.common.base.app.BaseApplication
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import ai.braw.common.widget.CustomGradientTextView
import app.util.getDataStore2
import app.util.getPreference

/**
 * A stored preference of the app's data store, or [default] when it is missing (MeFragment2 reads
 * the user's language, country and avatar this way; [app] is the application's companion).
 */
fun getPrefValue(app: Any?, key: String, default: Any?): Any? =
    getPreference(getDataStore2(BaseApplication.getInstance()), key, default)

/**
 * Paints the text with a left-to-right gradient of [colors] (a CustomGradientTextView keeps its
 * own shader; any other TextView gets one for its current width).
 */
fun TextView.setGradientColors(colors: IntArray) {
    if (this is CustomGradientTextView && colors.size >= 2) {
        setGradientColors(colors[0], colors[1])
        return
    }
    paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP)
    invalidate()
}
