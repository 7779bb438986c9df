package app.util

import android.content.Context
import android.widget.Toast
import ai.braw.common.base.app.BaseApplication

/** Small view helpers the call screen names (CallAiFragment). */
object ViewUtils {
    /** dp to whole pixels at the context's display density. */
    @JvmStatic
    fun intDpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** A short toast of the string resource resId. */
    @JvmStatic
    fun showToast(resId: Int) {
        Toast.makeText(BaseApplication.instance, resId, Toast.LENGTH_SHORT).show()
    }
}
