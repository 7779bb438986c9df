package app.util

import android.content.Context

/**
 * One-argument form of Context.getScreenHeight that SubscribeDesignActivity calls as
 * getScreenHeight(context); same result as context.getScreenHeight().
 */
fun getScreenHeight(context: Context): Int = context.getScreenHeight()
