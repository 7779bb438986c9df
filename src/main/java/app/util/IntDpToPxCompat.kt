package app.util

import android.content.Context

/**
 * Two-argument form of Context.intDpToPx that SendImageHelper and SubscribeDesignActivity call as
 * intDpToPx(context, dp); same result as context.intDpToPx(dp).
 */
fun intDpToPx(context: Context, dp: Int): Int = context.intDpToPx(dp)
